// Stand-in for the material intro screen library's over-scroll pager (no registry serves that
// library): a frame around the slides' ViewPager.
package agency.tango.materialintroscreen.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

public class OverScrollViewPager extends FrameLayout {
    private final ViewPager pager;

    public OverScrollViewPager(Context context) {
        super(context);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getOverScrollView() {
        return pager;
    }
}
