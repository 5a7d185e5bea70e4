/*
 * Shows the scrollable global map with rulers, a progress bar and a sliding button menu. On
 * creation it disables the menu and posts request "1019", whose response loads assets into the
 * GlobalMap model, draws the view and centres it on start-parameter coordinates or the player's
 * town. The view reports load start and completion back, which turns the menu off and on through
 * the MenuListener from MapActivity. Menu buttons either leave the map through App.navigate or act
 * on the view in place, and closing a screen hands the current map centre to App.
 */
package org.pelrirel.android;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;

import java.io.IOException;
import java.util.List;

import org.pelrirel.android.model.GlobalMap;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.view.GlobalMapScrollView;
import org.pelrirel.android.view.HorizontalRuler;
import org.pelrirel.android.view.HorizontalScrollMenuView;
import org.pelrirel.android.view.VerticalRuler;

public class GlobalMapActivity extends MapActivity<GlobalMapScrollView> {

    static final String TAG = LogUtils.makeLogTag("GlobalMapActivity");

    private HorizontalRuler hRuler;

    private VerticalRuler vRuler;

    public GlobalMap model = new GlobalMap();

    private boolean isAssetsRepositoryLoaded = false;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means fragment state saved by the framework
        // is not restored here.
        super.onCreate(null);

        setContentView(R.layout.activity_global_map);

        view = (GlobalMapScrollView) findViewById(R.id.globalMapView);
        // Registering this activity lets onLoadStarted and onLoadComplete toggle the menu as the
        // view loads.
        view.setOnLoadCompleteListener(this);

        hRuler = (HorizontalRuler) findViewById(R.id.hRuler);
        vRuler = (VerticalRuler) findViewById(R.id.vRuler);
        view.mHRuler = hRuler;
        view.mVRuler = vRuler;
        view.mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

		if (Build.VERSION.SDK_INT >= 9) {
			/* Disable scroll glow */
			view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        menu = (HorizontalScrollMenuView) findViewById(R.id.horizontalScrollViewGlobalMapMenu);
        menu.menuLeftArrow = findViewById(R.id.imageViewMenuArrowLeft);
        menu.menuRightArrow = findViewById(R.id.imageViewMenuArrowRight);
        menu.menuLeftArrow.setVisibility(View.INVISIBLE);

        findViewById(R.id.buttonEmpire).setOnClickListener(menuListener);
        findViewById(R.id.buttonProvinces).setOnClickListener(menuListener);
        findViewById(R.id.buttonCastles).setOnClickListener(menuListener);
        findViewById(R.id.buttonSearch).setOnClickListener(menuListener);

        findViewById(R.id.buttonHome).setOnClickListener(menuListener);
        findViewById(R.id.buttonBookmarks).setOnClickListener(menuListener);
        findViewById(R.id.buttonBoards).setOnClickListener(menuListener);

        if (!isAssetsRepositoryLoaded) {
            doHttpPost("1019");
        } else {
            doHttpPost("globalMap");
        }

        // The menu stays disabled until the view reports onLoadComplete or the asset request
        // fails, so no button fires before the map can react.
        disableMenu();
    }

    @Override
    protected void onMenuClick(int id) {
        switch (id) {
            case R.id.buttonEmpire:
                // Bitmaps and pending image loads are released before switching screens;
                // MenuListener then keeps each navigating button disabled after its click until
                // notifyScreenClosed resets it.
                cleanupOnExitMap();
                App.navigate(Integer.valueOf(1045));
                break;
            case R.id.buttonProvinces:
                cleanupOnExitMap();
                App.navigate(Integer.valueOf(1011));
                break;
            case R.id.buttonCastles:
                cleanupOnExitMap();
                App.navigate(Integer.valueOf(1044));
                break;
            case R.id.buttonSearch:
                cleanupOnExitMap();
                App.navigate(Integer.valueOf(1038));
                break;
            case R.id.buttonHome:
                // Home and Boards stay on this screen and MenuListener leaves them enabled, so
                // they can be pressed repeatedly; App.townX and App.townY must be numeric strings
                // or parseInt throws.
                view.centerMapOnCoordinates(Integer.parseInt(App.townX), Integer.parseInt(App.townY));
                break;
            case R.id.buttonBookmarks:
                App.navigate(Integer.valueOf(1034));
                break;
            case R.id.buttonBoards:
                view.drawTooltips = !view.drawTooltips;
                view.cleanupOldTiles();
                break;
        }
    }

    @Override
    public void onLoadStarted() {
        disableMenu();
    }

    @Override
    public void onLoadComplete() {
        enableMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onHttpResponse(String uid, String action, String content) {
        LogUtils.logD(TAG, uid + " - " + action + ": " + content);
        // Only the asset response "1019" is handled; responses with any other uid are just logged.
        if (uid.equals("1019")) {

            try {
                model.loadAssets(content);
                isAssetsRepositoryLoaded = true;

                nonBlockingMode = true;
                view.draw((GlobalMap) null);
                Bundle params = getIntent().getBundleExtra("startParameters");

                // With a start bundle present, the map is centred only when both targetX and
                // targetY are non-empty, so a bundle lacking either leaves the view where draw put
                // it; without a bundle the player's town is used. Example: targetX "120" and
                // targetY "45" centre the view on 120,45.
                if(params != null){
                    String xCoord = params.getString("targetX");
                    String yCoord = params.getString("targetY");

                    if (xCoord != null && xCoord.length() != 0 && yCoord != null && yCoord.length() > 0) {
                        view.centerMapOnCoordinates(Integer.parseInt(xCoord), Integer.parseInt(yCoord));
                    }
                } else {
                    view.centerMapOnCoordinates(Integer.parseInt(App.townX), Integer.parseInt(App.townY));
                }

            } catch (IOException e) {
                isAssetsRepositoryLoaded = false;
                e.printStackTrace();
                // onLoadComplete will not run without a drawn map, so re-enable the menu here.
                enableMenu();
            }

        }
    }

    public void getBlocks(List<Integer> blockIds) {
        doHttpPost("globalMap");
    }

    @Override
    public void notifyScreenClosed() {
        // hand the current map centre over to App
        int posX = GlobalMapScrollView.pixelToPoint(view.getScrollX() + view.getWidth() / 2);
        int posY = GlobalMapScrollView.pixelToPoint(view.getScrollY() + view.getHeight() / 2);
        App.goToMap(String.valueOf(posX), String.valueOf(posY));
        super.notifyScreenClosed();
    }
}
