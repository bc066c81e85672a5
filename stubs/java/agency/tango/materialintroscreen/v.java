// Stand-in for the material intro screen library's slide builder (no registry serves that
// library): a(int) background colour, b(int) buttons colour, c(int) image, a(String) title,
// b(String) description, a() builds the slide.
package agency.tango.materialintroscreen;

import android.os.Bundle;

public class v {
    private final Bundle args = new Bundle();

    public v a(int backgroundColor) {
        args.putInt("background", backgroundColor);
        return this;
    }

    public v b(int buttonsColor) {
        args.putInt("buttons", buttonsColor);
        return this;
    }

    public v c(int image) {
        args.putInt("image", image);
        return this;
    }

    public v a(String title) {
        args.putString("title", title);
        return this;
    }

    public v b(String description) {
        args.putString("description", description);
        return this;
    }

    public SlideFragment a() {
        SlideFragment slide = new SlideFragment();
        slide.setArguments(args);
        return slide;
    }
}
