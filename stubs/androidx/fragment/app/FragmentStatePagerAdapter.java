// Stand-in for the AndroidX FragmentStatePagerAdapter: supplies the pages a ViewPager shows.
package androidx.fragment.app;

/**
 * Not a PagerAdapter subclass, unlike AndroidX.
 */
public abstract class FragmentStatePagerAdapter {
    /** The manager the pager runs its page transactions on. */
    public final FragmentManager fragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();
}
