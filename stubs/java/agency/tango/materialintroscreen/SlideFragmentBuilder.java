// Stand-in for the material intro screen library's slide builder (no registry serves that
// library): background colour, buttons colour, image, title and description, then build().
package agency.tango.materialintroscreen;

import android.os.Bundle;

public class SlideFragmentBuilder {
    private final Bundle args = new Bundle();

    public SlideFragmentBuilder backgroundColor(int backgroundColor) {
        args.putInt("background", backgroundColor);
        return this;
    }

    /**
     * Stored but never read in this stub; the library colours the intro's buttons with it.
     */
    public SlideFragmentBuilder buttonsColor(int buttonsColor) {
        args.putInt("buttons", buttonsColor);
        return this;
    }

    public SlideFragmentBuilder image(int image) {
        args.putInt("image", image);
        return this;
    }

    public SlideFragmentBuilder title(String title) {
        args.putString("title", title);
        return this;
    }

    public SlideFragmentBuilder description(String description) {
        args.putString("description", description);
        return this;
    }

    public SlideFragment build() {
        SlideFragment slide = new SlideFragment();
        slide.setArguments(args);
        return slide;
    }
}
