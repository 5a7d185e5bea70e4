/*
 * Shows the imperial map. On creation and on forceRefresh it posts request "1011", carrying a
 * userId when the start parameters hold one, and draws the ImperialMap model built from the
 * response. Its two menu buttons free the map view's memory and open another screen through
 * App.navigate.
 */
package org.pelrirel.android;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.loopj.android.http.RequestParams;

import java.io.IOException;

import org.pelrirel.android.model.ImperialMap;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.view.HorizontalScrollMenuView;
import org.pelrirel.android.view.ImperialMapScrollView;

public class ImperialMapActivity extends MapActivity<ImperialMapScrollView> {

    static final String TAG = LogUtils.makeLogTag("ImperialMapActivity");

    private ImperialMap model = new ImperialMap();

    public ImperialMapActivity() {
        super();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means saved fragment state is not restored.
        super.onCreate(null);
        setContentView(R.layout.activity_imperial_map);

        view = (ImperialMapScrollView) findViewById(R.id.imperialMapView);
        view.setOnLoadCompleteListener(this);

		if (Build.VERSION.SDK_INT >= 9) {
			/* Disable scroll glow */
			view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        menu = (HorizontalScrollMenuView) findViewById(R.id.horizontalScrollViewImperialMapMenu);
        menu.menuLeftArrow = findViewById(R.id.imageViewMenuArrowLeft);
        menu.menuRightArrow = findViewById(R.id.imageViewMenuArrowRight);
        menu.menuLeftArrow.setVisibility(View.INVISIBLE);

        // Only these two buttons are wired; MenuListener disables each after a click until
        // notifyScreenClosed resets it.
        findViewById(R.id.buttonProvinces).setOnClickListener(menuListener);
        findViewById(R.id.buttonGlobal).setOnClickListener(menuListener);

        load();
    }

    /**
     * Requests the map data, for the given user if one was passed in the start parameters.
     */
    private void load() {
        RequestParams reqParams;
        reqParams = new RequestParams();
        Bundle scrParams = getIntent().getBundleExtra("startParameters");

        // The userId is sent only when the start bundle exists and holds a non-null value;
        // otherwise the request goes out with empty parameters.
        if (scrParams != null && scrParams.getString("userId") != null) {
            reqParams.put("userId", scrParams.getString("userId"));
        }
        doHttpPost("1011", reqParams);
    }

    @Override
    protected void onMenuClick(int id) {
        switch (id) {
            case R.id.buttonProvinces:
                cleanupOnExitMap();
                App.navigate(Integer.valueOf(1045));
                break;
            case R.id.buttonGlobal:
                cleanupOnExitMap();
                App.navigate(Integer.valueOf(1019), null);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onHttpResponse(String uid, String action, String content) {
        // Responses with other uids are ignored, and on an IOException nothing is drawn, so the
        // view keeps what it last showed.
        if (uid.equals("1011") ) {
            try {
                model.update(content);
                view.draw(model);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void forceRefresh() {
        super.forceRefresh();
        // This repeats the original request, so a userId from the start bundle is still sent on
        // refresh.
        load();
    }
}
