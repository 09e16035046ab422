package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.internal.NavigationMenu;
import com.taltavan.lovevideostatus.R;

/**
 * Stand-in for FabSpeedDial of the io.github.yavski:fab-speed-dial library, which no registry here
 * serves. A button that, tapped, lists the items of the menu named by app:fabMenu
 * (values/attrs_fab.xml) as buttons labelled with their titles; choosing one tells the
 * MenuListener and closes the list.
 */
public class FabSpeedDial extends LinearLayout {

    public interface MenuListener {
        boolean onPrepareMenu(NavigationMenu navigationMenu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private final int menuRes;
    private final LinearLayout itemsLayout;
    private final Button mainButton;
    private MenuListener menuListener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:fabMenu is read, and the main control is a plain Button whose text switches
        // between Menu and Close; the library's FabSpeedDial shows a floating action button and
        // also reads attributes such as fabGravity.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        menuRes = a.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        a.recycle();

        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        itemsLayout.setGravity(Gravity.END);
        itemsLayout.setVisibility(GONE);
        addView(itemsLayout);
        mainButton = new Button(context);
        mainButton.setText("Menu");
        mainButton.setOnClickListener(v -> {
            if (isMenuOpen()) {
                closeMenu();
            } else {
                openMenu();
            }
        });
        addView(mainButton);
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    private boolean isMenuOpen() {
        return itemsLayout.getVisibility() == VISIBLE;
    }

    /**
     * Inflates the menu afresh, lets the listener prepare it (false keeps it shut) and shows one
     * button for each visible item.
     */
    private void openMenu() {
        NavigationMenu menu = new NavigationMenu(getContext());
        new MenuInflater(getContext()).inflate(menuRes, menu);
        if (menuListener != null && !menuListener.onPrepareMenu(menu)) {
            return;
        }
        itemsLayout.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            Button itemButton = new Button(getContext());
            itemButton.setText(item.getTitle());
            itemButton.setOnClickListener(v -> {
                if (menuListener != null) {
                    menuListener.onMenuItemSelected(item);
                }
                closeMenu();
            });
            itemsLayout.addView(itemButton);
        }
        itemsLayout.setVisibility(VISIBLE);
        mainButton.setText("Close");
    }

    private void closeMenu() {
        itemsLayout.setVisibility(GONE);
        itemsLayout.removeAllViews();
        mainButton.setText("Menu");
        if (menuListener != null) {
            menuListener.onMenuClosed();
        }
    }
}
