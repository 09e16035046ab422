package com.taltavan.lovevideostatus.Viewpager;

/**
 * Page events of View_Pager_Layout_Manager.
 */
public interface On_View_Pager_Listener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** The page at position leaves the screen; isNext when the list moves on to a later page. */
    void onPageRelease(boolean isNext, int position);

    /** The page at position has settled after a swipe; isBottom when it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
