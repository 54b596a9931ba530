// Stand-in for ViewPager.OnPageChangeListener (only the members this app implements).
package pager;

public interface PageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);

    void onPageScrolled(float offset, int position);
}
