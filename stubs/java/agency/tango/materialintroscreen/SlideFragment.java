// Stand-in for the material intro screen library's slide (no registry serves that library): an
// image, a title and a description on a coloured background.
package agency.tango.materialintroscreen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlideFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout slide = new LinearLayout(getContext());
        slide.setOrientation(LinearLayout.VERTICAL);
        slide.setGravity(Gravity.CENTER);
        slide.setBackgroundColor(ContextCompat.getColor(getContext(), args.getInt("background")));
        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt("image"));
        slide.addView(image);
        TextView title = new TextView(getContext());
        title.setText(args.getString("title"));
        title.setTextSize(24);
        title.setTypeface(null, Typeface.BOLD);
        slide.addView(title);
        TextView description = new TextView(getContext());
        description.setText(args.getString("description"));
        slide.addView(description);
        return slide;
    }
}
