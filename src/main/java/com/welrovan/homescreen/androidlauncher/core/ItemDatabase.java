/*
 * Keeps items in one SQLite table in home.db, schema version 1, with a row per saved item holding
 * its type, label, intent as a URI, icon as PNG, cell x and y, page and container name. saveItem
 * always inserts and writes the new row id into the item, which deleteItem later matches; getItems
 * rebuilds one container's page in id order.
 */
package com.welrovan.homescreen.androidlauncher.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welrovan.homescreen.androidlauncher.models.Item;
import com.welrovan.homescreen.androidlauncher.util.ItemContainer;

import java.io.ByteArrayOutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's items, with the page and cell each takes.
 */
public class ItemDatabase extends SQLiteOpenHelper {
    private final Context context;

    public ItemDatabase(Context context) {
        super(context, "home.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, label TEXT, "
                + "intent TEXT, icon BLOB, x INTEGER, y INTEGER, page INTEGER, container TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveItem(Item item, int page, ItemContainer container) {
        ContentValues values = new ContentValues();
        values.put("type", item.type);
        values.put("label", item.label);
        // toUri(0) flattens the intent to the string that Intent.parseUri(…, 0) in getItems turns
        // back into an intent.
        values.put("intent", item.intent.toUri(0));
        values.put("icon", toPng(item.icon));
        values.put("x", item.getX());
        values.put("y", item.getY());
        values.put("page", page);
        // Rows match by the enum constant's name, so renaming a constant hides the rows saved
        // under the old name.
        values.put("container", container.name());
        item.id = getWritableDatabase().insert("items", null, values);
    }

    public void deleteItem(Item item) {
        getWritableDatabase().delete("items", "id = ?", new String[]{String.valueOf(item.id)});
    }

    public List<Item> getItems(ItemContainer container, int page) {
        List<Item> items = new ArrayList<>();
        // The column order fixes the indices 0 to 6 read below.
        Cursor cursor = getReadableDatabase().query("items", new String[]{"id", "type", "label", "intent", "icon", "x", "y"},
                "container = ? AND page = ?", new String[]{container.name(), String.valueOf(page)}, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                byte[] png = cursor.getBlob(4);
                Drawable icon = png == null ? null
                        : new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(png, 0, png.length));
                // Every row is rebuilt as a shortcut and then given its stored type; the app field
                // is not restored.
                Item item = Item.newShortcutItem(Intent.parseUri(cursor.getString(3), 0), icon, cursor.getString(2));
                item.id = cursor.getLong(0);
                item.type = cursor.getInt(1);
                item.setX(cursor.getInt(5));
                item.setY(cursor.getInt(6));
                items.add(item);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return items;
    }

    private static byte[] toPng(Drawable icon) {
        if (icon == null) return null;
        Rect bounds = icon.copyBounds();
        // Intrinsic sizes are -1 for drawables that have none, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1),
                Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        icon.draw(new Canvas(bitmap));
        // Restores the bounds changed for drawing, since the same drawable may be shown elsewhere.
        icon.setBounds(bounds);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }
}
