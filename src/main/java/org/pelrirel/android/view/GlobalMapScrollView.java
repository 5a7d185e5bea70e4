/*
 * Shows a very large scrolling world map made of a tiled background and one view per map object,
 * loading the objects for the area around the viewport from the server. Scrolling moves the rulers
 * and schedules a debounced block request through mHandler. Each response updates the activity's
 * GlobalMap model, which is flattened, sorted and queued into mTileQueue. An AsyncTask drains that
 * queue and adds image, tooltip, modifier and colony views to globalMapContainer, tracked in
 * mTiles. About a second after each fill, views far outside the viewport are removed again.
 */
package org.pelrirel.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.pelrirel.android.App;
import org.pelrirel.android.GlobalMapActivity;
import org.pelrirel.android.R;
import org.pelrirel.android.model.GlobalMap;
import org.pelrirel.android.model.GlobalMapTile;
import org.pelrirel.android.model.HttpResponseInfo;
import org.pelrirel.android.screen.GlobalMapDialog;
import org.pelrirel.android.screen.ModuleUnderConstrDialog;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;

public class GlobalMapScrollView extends MapScrollView<GlobalMap> implements
        GestureDetector.OnGestureListener {

    /**
     * Message codes for mHandler; the FILL and REQUEST delays are in milliseconds.
     */
    static final int UPDATE_TILES = 123;
    static final int CLEANUP_OLD_TILES = 124;
    static final int REQUEST_NEW_TILES = 125;
    static final int FILL_TILES_DELAY = 200;

    /**
     * One map point is 50 pixels, so a point coordinate times 50 gives the pixel position of its
     * view.
     */
    private static final int PIXELS_PER_POINT = 50;

    final static private String GLOBAL_MAP_FOLDER_PREFIX = "global-map/";
    private static final String COLONY_RES_PREFIX = "colony_";
    private static final String PNG_SUFFIX = ".png";

    private static final int GLOBAL_MAP_SIZE_IN_PIXELS = 100000;
    /**
     * The background bitmap is repeated every 1250 pixels, giving 80 copies along each side of the
     * 100000-pixel map.
     */
    private static final int BACKGROUND_SIZE_IN_PIXELS = 1250;

    private static final int GLOBAL_MAP_SIZE_IN_POINTS = 2000;
    /**
     * Blocks are 10×10 points, so one row of the 2000-point map holds 200 blocks.
     */
    private static final int GLOBAL_MAP_BLOCK_SIZE_IN_POINTS = 10;

    static final int REQUEST_NEW_TILES_DELAY = 200;

    final static String TAG = LogUtils.makeLogTag("GlobalMapScrollView");

    public VerticalRuler mVRuler;
    public HorizontalRuler mHRuler;
    public ProgressBar mProgressBar;

    private FrameLayout globalMapContainer;

    /**
     * Runs on the thread that builds the view, so every step here touches views on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TILES:
                    try {
                        fillTiles();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Each tile fill is followed by a cleanup one second later, so views that have
                    // scrolled far away are removed soon after new ones are added.
                    mHandler.sendMessageDelayed(
                            Message.obtain(mHandler, CLEANUP_OLD_TILES), 1000);
                    break;

                case CLEANUP_OLD_TILES:
                    cleanupOldTiles();
                    break;

                case REQUEST_NEW_TILES:
                    requestTiles();
            }
        }
    };

    /**
     * Shows the progress bar while a block request runs and hides it on every outcome. On success
     * it checks for session errors first and then parses the content.
     */
    private AsyncHttpResponseHandler mHttpHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onFailure(Throwable error, String content) {
            mProgressBar.setVisibility(View.GONE);
            super.onFailure(error, content);
            error.printStackTrace();
        }

        @Override
        public void onFinish() {
            mProgressBar.setVisibility(View.GONE);
            super.onFinish();
        }

        @Override
        public void onStart() {
            mProgressBar.setVisibility(View.VISIBLE);
            super.onStart();
        }

        @Override
        public void onSuccess(String content) {
            mProgressBar.setVisibility(View.GONE);
            // Both calls always run; an error response still reaches onHttpResponse after the
            // error handling has started navigation.
            checkForErrors(content);
            onHttpResponse(content);
        }
    };

    /**
     * The clicked view's tag is the Tile set in createMainImage. Object types 2, 3 and 4 open a
     * dialog with no arguments; every other type opens GlobalMapDialog with the tile and its isOwn
     * flag. The context cast requires this view to be hosted in a GlobalMapActivity.
     */
    private View.OnClickListener mMapObjectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tile imageTile = (Tile) v.getTag();

            Bundle args = new Bundle();
            args.putString("simple_dialog_screen_title",
                    Boolean.toString(imageTile.data.isOwn));
            args.putParcelable("tile", imageTile.data);
            if (imageTile.data.objectType == 2 || imageTile.data.objectType == 3 || imageTile.data.objectType == 4) {
                ModuleUnderConstrDialog ucDialog = new ModuleUnderConstrDialog();
                ucDialog
                        .show(((GlobalMapActivity) getContext()).getSupportFragmentManager(),
                                "UC_DIALOG");
            } else {
                GlobalMapDialog d = new GlobalMapDialog();
                d.setArguments(args);
                d.show(((GlobalMapActivity) getContext()).getSupportFragmentManager(),
                        "MAP_DIALOG");
            }
        }
    };

    /**
     * Maps each placed tile to its views. Tile equality uses pixel position and object type, so a
     * tile that arrives again reuses its holder and adds no second set of views.
     */
    private Map<Tile, TileViewHolder> mTiles = new ConcurrentHashMap<Tile, TileViewHolder>();
    /**
     * Starts at construction time, so the first scroll within two seconds of creation is sent with
     * a delay.
     */
    private long lastImageFetchTimestamp = System.currentTimeMillis();
    protected LayoutInflater mInflater;
    private GestureDetector gestureScanner;
    protected Random mRandom = new Random();
    /**
     * Written on the UI thread by onHttpResponse and drained on the AsyncTask worker thread, which
     * is why a concurrent queue is used.
     */
    private Queue<GlobalMapTile> mTileQueue = new ConcurrentLinkedQueue<GlobalMapTile>();
    /**
     * Scratch list, cleared on each response, used only to sort the new tiles before they are
     * queued.
     */
    private List<GlobalMapTile> mTileList = new ArrayList<GlobalMapTile>();
    private TileComparator tileComparator = new TileComparator();

    /**
     * Read when a tooltip is created and on every cleanup, so a change shows up on the next
     * cleanup pass.
     */
    public boolean drawTooltips = true;
    final Bitmap bgTile;

    @SuppressLint("NewApi")
    public GlobalMapScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Decoded once here and drawn many times in onDraw.
        bgTile = BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.global_map_background);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gestureScanner = new GestureDetector(context, this);

        globalMapContainer = new TiledLayout(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            globalMapContainer.setOverScrollMode(OVER_SCROLL_NEVER);
        }
        // Passes container touches to the gesture detector; onDown returns true so the detector
        // keeps getting the rest of each gesture.
        globalMapContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                return gestureScanner.onTouchEvent(event);
            }
        });
    }

    /**
     * Rebuilds the tile list from every block in the updated model, not only the new ones. Tiles
     * already in mTiles are matched by equality in onProgressUpdate and keep their views. If
     * model.update throws, nothing is queued.
     */
    protected void onHttpResponse(String content) {
        LogUtils.logD(TAG, "global map - load blocks: " + content);
        GlobalMap model = ((GlobalMapActivity) getContext()).model;

        try {
            model.update(content);

            int mapBlocksSize = model.mapBlocks.size();
            mTileList.clear();

            for (int i = 0; i < mapBlocksSize; i++) {

                for (GlobalMapTile tile : model.mapBlocks.valueAt(i)) {
                    mTileList.add(tile);
                }
            }

            // The sort is stable and puts object types 1 to 4 after all others. Views added later
            // are drawn above earlier ones in a FrameLayout, so those objects end up on top.
            Collections.sort(mTileList, tileComparator);
            // The queue is not cleared here, so tiles still waiting from an earlier response are
            // handled before these.
            mTileQueue.addAll(mTileList);
            fillTiles();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    public boolean jnScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Integer division by 50 truncates, e.g. a scroll of 149 pixels gives point 2; the rulers
        // show 1-based values, so they receive 3.
        int px = pixelToPoint(l);
        int py = pixelToPoint(t);

        px++;
        py++;
        if (mHRuler != null) {
            mHRuler.update(t, py);
        }
        if (mVRuler != null) {
            mVRuler.update(l, px);
        }
        // Debounce: any pending request is dropped and rescheduled, so fast scrolling sends one
        // request when it pauses.
        if (mHandler.hasMessages(REQUEST_NEW_TILES)) {
            mHandler.removeMessages(REQUEST_NEW_TILES);
        }

        // If more than 2000 ms (200 × 10) have passed since the last request it is sent now;
        // otherwise it waits 200 ms and is cancelled again by any further scroll.
        if (System.currentTimeMillis() - lastImageFetchTimestamp > REQUEST_NEW_TILES_DELAY * 10) {
            mHandler.sendMessage(mHandler.obtainMessage(REQUEST_NEW_TILES));
        } else {
            mHandler.sendMessageDelayed(
                    mHandler.obtainMessage(REQUEST_NEW_TILES),
                    REQUEST_NEW_TILES_DELAY);
        }
        drawTiles();
    }

    @Override
    public void drawInternal(GlobalMap model) {

        // The container covers the whole map at 100000×100000 pixels, anchored top-left, so a
        // view's margins are its map pixel position.
        FrameLayout.LayoutParams mapContainerParams = new FrameLayout.LayoutParams(
                GLOBAL_MAP_SIZE_IN_PIXELS, GLOBAL_MAP_SIZE_IN_PIXELS);
        mapContainerParams.gravity = Gravity.LEFT | Gravity.TOP;
        mapContainerParams.leftMargin = 0;
        mapContainerParams.topMargin = 0;

        globalMapContainer.setMinimumWidth(GLOBAL_MAP_SIZE_IN_PIXELS);
        globalMapContainer.setMinimumHeight(GLOBAL_MAP_SIZE_IN_PIXELS);

        globalMapContainer.setLayoutParams(mapContainerParams);

        addView(globalMapContainer, mapContainerParams);

        // First block request, covering the area at the initial scroll position.
        requestTiles();
    }

    /**
     * Asks for every block in a rectangle running from the scroll position to twice the viewport
     * size beyond it. With scroll (0,0) and a 1080×1920 view, the corners are pixels (0,0) and
     * (2160,3840), or points (0,0) and (43,76). That gives 5 columns by 8 rows, 40 block ids from
     * 0 to 1404. The reply arrives in mHttpHandler.
     */
    private void requestTiles() {

        RequestParams params = new RequestParams();
        params.put("cmd", "LoadBlocks");

        int leftX = getScrollX();
        int leftY = getScrollY();
        int rightX = getScrollX() + getWidth() * 2;
        int rightY = getScrollY() + getHeight() * 2;

        params.put("params[blocks]",
                joinList(getBlockIds(pixelToPoint(leftX), pixelToPoint(leftY),
                        pixelToPoint(rightX), pixelToPoint(rightY)), ","));
        App.httpPost("1019", params, mHttpHandler);
        // Stamps the time used by onScrollChanged to choose between an immediate and a delayed
        // request.
        lastImageFetchTimestamp = System.currentTimeMillis();
    }

    /**
     * Puts the separator only between items, e.g. [3,4,5] with "," gives "3,4,5"; an empty list
     * gives an empty string.
     */
    public static <T> String joinList(List<T> list, String conjunction) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (T item : list) {
            if (first)
                first = false;
            else
                sb.append(conjunction);
            sb.append(item.toString());
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Map size in px :
        // 2000 * 50 = 100000

        float x;
        float y;

        // Draws the background bitmap 80×80 = 6400 times, at every 1250-pixel step over the full
        // map.
        for (x = 0; x < GLOBAL_MAP_SIZE_IN_PIXELS; x += BACKGROUND_SIZE_IN_PIXELS) {

            for (y = 0; y < GLOBAL_MAP_SIZE_IN_PIXELS; y += BACKGROUND_SIZE_IN_PIXELS) {

                canvas.drawBitmap(bgTile, x, y, null);
            }
        }
    }

    /**
     * Restarts the 200 ms wait on every call, so the tile fill runs once after scroll events
     * pause.
     */
    public void drawTiles() {
        // Forces a new message cycle
        if (mHandler.hasMessages(UPDATE_TILES)) {
            mHandler.removeMessages(UPDATE_TILES);
        }
        mHandler.sendMessageDelayed(mHandler.obtainMessage(UPDATE_TILES),
                FILL_TILES_DELAY);
    }

    // x in the upper bits, y in the lower 16 bits
    public static long getTileId(int px, int py) {
        // The x value is shifted left 16 bits and y is added, e.g. (3,5) gives 3 × 65536 + 5 =
        // 196613.
        return (long) ((px << 16) + py);
    }

    public static int pointToPixel(int point) {
        return point * PIXELS_PER_POINT;
    }

    public static int pixelToPoint(int pixel) {
        // Integer division already truncates before Math.round, so 2160 pixels give 43 points.
        return Math.round(pixel / PIXELS_PER_POINT);
    }

    /**
     * Numbers blocks row by row, 200 per row: point (43,76) is column 4, row 7, so its block id is
     * 4 + 7 × 200 = 1404.
     */
    public static int getBlockId(int xInPoints, int yInPoints) {
        return (int) (Math.floor(xInPoints / GLOBAL_MAP_BLOCK_SIZE_IN_POINTS) + Math
                .floor(yInPoints / GLOBAL_MAP_BLOCK_SIZE_IN_POINTS)
                * GLOBAL_MAP_SIZE_IN_POINTS
                / GLOBAL_MAP_BLOCK_SIZE_IN_POINTS);
    }

    // params[blocks]=val1,val2,val3 ...
    public static List<Integer> getBlockIds(int xTopLeftInPoints,
            int yTopLeftInPoints, int xBottomRightInPoints,
            int yBottomRightInPoints) {

        List<Integer> blockIds = new ArrayList<Integer>();

        final int blocksPerRow = GLOBAL_MAP_SIZE_IN_POINTS
                / GLOBAL_MAP_BLOCK_SIZE_IN_POINTS;

        // Example with top-left (0, 0) and bottom-right (25, 37): start = 0, xBlocksCount = 2,
        // yBlocksCount = 600. The loops step i by 200 through 0, 200, 400 and 600, and take j from
        // 0 to 2, giving 0,1,2,200,201,202,400,401,402,600,601,602.
        int startBlockId = getBlockId(xTopLeftInPoints, yTopLeftInPoints);
        // The width in block ids between the left and right edges of the top row, which equals the
        // count of extra columns.
        int xBlocksCount = getBlockId(xBottomRightInPoints, yTopLeftInPoints)
                - startBlockId;
        // The id difference down the left column, a multiple of 200, so the outer loop steps by
        // whole rows.
        int yBlocksCount = getBlockId(xTopLeftInPoints, yBottomRightInPoints)
                - startBlockId;

        for (int i = 0; i <= yBlocksCount; i += blocksPerRow) {
            for (int j = 0; j <= xBlocksCount; j++) {
                blockIds.add(startBlockId + i + j);
            }
        }

        return blockIds;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    /**
     * Empties mTileQueue on a worker thread and hands each tile to the UI thread, where its views
     * are created or reused. Two fills can run at once; poll hands each queued tile to only one of
     * them.
     */
    private void fillTiles() throws IOException {

        new AsyncTask<Void, Tile, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                Tile tile;
                GlobalMapTile modelTile;

                while (mTileQueue.peek() != null) {

                    // The extra null check covers another fill task taking the last tile between
                    // peek and poll.
                    modelTile = mTileQueue.poll();
                    if (modelTile == null)
                        break;

                    // Tiles from the model are in points; pixel positions are computed here for
                    // placement and Tile equality.
                    int tileX = pointToPixel(modelTile.x);
                    int tileY = pointToPixel(modelTile.y);
                    tile = new Tile(tileX, tileY, modelTile.x, modelTile.y,
                            modelTile);

                    publishProgress(tile);
                }

                return null;
            }

            @Override
            protected void onProgressUpdate(Tile... values) {

                TileViewHolder tileViewHolder;

                for (Tile tile : values) {

                    if (tile == null)
                        continue;

                    tileViewHolder = mTiles.get(tile);

                    if (tileViewHolder == null) {
                        tileViewHolder = new TileViewHolder();
                        mTiles.put(tile, tileViewHolder);
                    }

                    final ImageView mainImage;

                    // The soft reference starts empty and may be cleared by the collector, so in
                    // either case a fresh main image is made and added.
                    if (tileViewHolder.mImage.get() == null) {
                        mainImage = createMainImage(tile);
                        tileViewHolder.mImage = new SoftReference<ImageView>(
                                mainImage);
                    } else {
                        mainImage = tileViewHolder.mImage.get();
                    }
                    // Only object type 1 gets a name, race, points and alliance tooltip.
                    if (tile.data.objectType == 1) {
                        if (tileViewHolder.mTooltip.get() == null) {
                            View tooltip = createTooltip(tile, mainImage);
                            tileViewHolder.mTooltip = new SoftReference<View>(
                                    tooltip);
                        }
                    }

                    // A positive box value selects an overlay image named after that value.
                    if (tile.data.box > 0) {
                        if (tileViewHolder.mImageModifier.get() == null) {
                            ImageView modifierImage = createModifierImage(tile);
                            tileViewHolder.mImageModifier = new SoftReference<ImageView>(
                                    modifierImage);
                        }
                    }

                    // Colony images are added only for object type 2, using the race and colour
                    // resource name.
                    if (tile.data.objectType == 2
                            && (tileViewHolder.mColonyImage == null || tileViewHolder.mColonyImage
                            .get() == null)) {

                        ImageView colonyImage = new ImageView(getContext()
                                .getApplicationContext());
                        processTileImage(tile, getColonyResName(tile),
                                colonyImage);
                        tileViewHolder.mColonyImage = new SoftReference<ImageView>(
                                colonyImage);
                    }

                }
            }

            // The tag lets the click listener find the tile. The id is random, and the resource
            // name comes from the tile type.
            private ImageView createMainImage(Tile tile) {
                ImageView mainImage = new ImageView(getContext());
                mainImage.setTag(tile);
                mainImage.setId(mRandom.nextInt());
                String resName = GLOBAL_MAP_FOLDER_PREFIX + "map_object_"
                        + tile.data.tileType + PNG_SUFFIX;
                processTileImage(tile, resName, mainImage);
                mainImage.setOnClickListener(mMapObjectClickListener);
                return mainImage;
            }

            // Lays the tooltip out above the main image, centred on the tile's x, so it depends on
            // the main image already having layout params.
            private View createTooltip(Tile tile, ImageView mainImage) {
                View tooltip;
                FrameLayout.LayoutParams lp2;
                TextView txtName;
                TextView txtRace;
                TextView txtPoints;
                TextView txtAlliance;
                tooltip = mInflater.inflate(R.layout.global_map_tooltip,
                        globalMapContainer, false);

                txtName = (TextView) tooltip.findViewById(R.id.txt_name);
                txtRace = (TextView) tooltip.findViewById(R.id.txt_race);
                txtPoints = (TextView) tooltip.findViewById(R.id.txt_points);
                txtAlliance = (TextView) tooltip
                        .findViewById(R.id.txt_alliance);

                txtName.setText(tile.data.playerName);
                txtRace.setText(NameUtils.getRaceName(tile.data.playerRaceId));
                txtPoints.setText(tile.data.playerPoints);
                txtAlliance.setText(tile.data.playerAlliance);

                // Measuring with zero specs, which mean unspecified, gives the tooltip's natural
                // size before it is placed.
                tooltip.measure(0, 0);

                final int tooltipWidth = tooltip.getMeasuredWidth();
                final int tooltipHeight = tooltip.getMeasuredHeight();

                FrameLayout.LayoutParams empireImageParams =
                        (FrameLayout.LayoutParams) mainImage.getLayoutParams();
                // add the tooltip view

                lp2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                // E.g. a tile at x 600 with a tooltip 200 pixels wide gets a left margin of 500.
                // Its top margin is the image's top minus the tooltip's height, so its bottom edge
                // touches the image.
                lp2.leftMargin = tile.x - tooltipWidth / 2;
                lp2.topMargin = empireImageParams.topMargin - tooltipHeight;
                tooltip.setLayoutParams(lp2);

                lp2.gravity = Gravity.LEFT | Gravity.TOP;
                tooltip.setLayoutParams(lp2);

                int tooltipVisibility = getTooltipVisibility();
                tooltip.setVisibility(tooltipVisibility);

                globalMapContainer.addView(tooltip);

                return tooltip;

            }

            // Unlike the main image, the overlay is not centred: its top-left corner sits on the
            // tile's pixel point. The file name is the box value, e.g. box 3 gives
            // global-map/3.png.
            private ImageView createModifierImage(Tile tile) {
                ImageView modifierImage = new ImageView(
                        getContext().getApplicationContext());
                // Add overlapping image
                FrameLayout.LayoutParams lp3;
                lp3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                lp3.leftMargin = tile.x;
                lp3.topMargin = tile.y;
                lp3.gravity = Gravity.LEFT | Gravity.TOP;
                modifierImage.setLayoutParams(lp3);

                globalMapContainer.addView(modifierImage, lp3);

                imageFetcher.loadImage(String.format("%s%s%s",
                        GLOBAL_MAP_FOLDER_PREFIX, tile.data.box, PNG_SUFFIX),
                        modifierImage);

                return modifierImage;
            }

            @Override
            protected void onPostExecute(Void result) {
                // Tells the listener the fill finished; onPreExecute below tells it one started.
                notifyBlockLoaded();
            }

            @Override
            protected void onPreExecute() {
                notifyBlockLoadStarted();
            }

        }.execute((Void[]) null);
    }

    /**
     * Centres the view on the tile using the image's bounds, then loads the image and adds the
     * view. For a tile at point (12,7), or pixel (600,350), with an 80×60 image, the margins are
     * 560 and 320. Tile types 600, 601 and 602 return first, so no view is added and no layout
     * params are set.
     */
    private void processTileImage(Tile tile, String resName, ImageView v) {

        int type = tile.data.tileType;

        if (600 == type || 602 == type || 601 == type)
            return;

        final int[] bounds = imageFetcher.getImageBounds(resName);
        final int w = bounds[0];
        final int h = bounds[1];

        int newLeft = tile.x - w / 2;
        int newTop = tile.y - h / 2;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = newLeft;
        layoutParams.topMargin = newTop;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        v.setLayoutParams(layoutParams);
        imageFetcher.loadImage(resName, v);

        globalMapContainer.addView(v, layoutParams);
    }

    /**
     * Race id and colony colour are appended with no separator, e.g. race 2 and colour 3 give
     * global-map/colony_23.png.
     */
    private String getColonyResName(Tile tile) {
        return GLOBAL_MAP_FOLDER_PREFIX + COLONY_RES_PREFIX
                + tile.data.playerRaceId + tile.data.colonyColor + PNG_SUFFIX;
    }

    protected void notifyBlockLoaded() {
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.onLoadComplete();
        }
    }

    protected void notifyBlockLoadStarted() {
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.onLoadStarted();
        }
    }

    @Override
    public void onDiskCacheInit() {
    }

    /**
     * Keeps tiles whose main image overlaps a rectangle reaching one viewport left and above the
     * scroll position and two viewports right and below it. With scroll (1000,500) and a 1080×1920
     * view, that rectangle is (-80,-1420) to (3160,4340). Tiles whose main image was already
     * collected are skipped and stay in mTiles.
     */
    public void cleanupOldTiles() {

        Rect actualRect = new Rect(getScrollX() - getWidth(), getScrollY()
                - getHeight(), getWidth() * 2 + getScrollX(),
                getHeight() * 2 + getScrollY());

        ImageView v;
        Tile tile;
        Rect r;

        TileViewHolder viewHolder;
        int tooltipVisibility = getTooltipVisibility();

        // Removing entries while iterating is allowed here because a ConcurrentHashMap's key set
        // never throws on concurrent change.
        for (Tile t : mTiles.keySet()) {

            tile = t;
            viewHolder = mTiles.get(tile);

            v = viewHolder.mImage.get();
            if (v == null) {
                continue;
            }

            r = new Rect();
            v.getHitRect(r);

            if (!Rect.intersects(actualRect, r)) {

                clearTileImages(tile);

            } else {

                if (viewHolder.mTooltip.get() != null) {
                    View tooltip = viewHolder.mTooltip.get();
                    tooltip.setVisibility(tooltipVisibility);
                    // Removing and adding the tooltip again makes it the last child, so it draws
                    // above images added since.
                    globalMapContainer.removeView(tooltip);
                    globalMapContainer.addView(tooltip);
                }
            }
        }
    }

    private int getTooltipVisibility() {
        int tooltipVisibility;
        if (drawTooltips) {
            tooltipVisibility = View.VISIBLE;
        } else {
            tooltipVisibility = View.GONE;
        }
        return tooltipVisibility;
    }

    /**
     * Removes every view the tile still holds and then the entry itself. If the main image has
     * been collected, nothing is removed.
     */
    private void clearTileImages(Tile tile) {
        ImageView v;
        TileViewHolder viewHolder = mTiles.get(tile);
        v = viewHolder.mImage.get();
        if (v != null) {

            globalMapContainer.removeView(v);
            if (viewHolder.mTooltip.get() != null) {
                globalMapContainer
                        .removeView(viewHolder.mTooltip.get());
            }
            if (viewHolder.mImageModifier.get() != null) {
                globalMapContainer
                        .removeView(viewHolder.mImageModifier.get());
            }

            if (viewHolder.mColonyImage.get() != null) {
                globalMapContainer
                        .removeView(viewHolder.mColonyImage.get());
            }

            mTiles.remove(tile);
        }
    }

    /**
     * Turns a point into a scroll position that puts that point in the middle of the view, clamped
     * at 0. With a 1080×1920 view, point (40,30) is pixel (2000,1500), giving scroll (1460,540).
     */
    public void centerMapOnCoordinates(int posX, int posY) {

        int newPosX = pointToPixel(posX);
        int newPosY = pointToPixel(posY);

        newPosX -= getWidth() / 2;
        newPosY -= getHeight() / 2;

        if (newPosX < 0)
            newPosX = 0;
        if (newPosY < 0)
            newPosY = 0;

        LogUtils.logD(TAG, "Scrolling to " + newPosX + ":" + newPosY);

        scrollToXY(newPosX, newPosY);
    }

    @Override
    public void cleanupBitmapMemory() {
        // Drops every tile view, but mTiles keeps its holders.
        globalMapContainer.removeAllViews();
    }

    protected void checkForErrors(String content) {

        HttpResponseInfo info = HttpResponseInfo.init(content);
        if (info.hasError()) {
            handleError(info);
        }
    }

    /**
     * Only codes 9998 and 9999 are acted on; any other error code is ignored.
     */
    private void handleError(HttpResponseInfo info) {

        switch (info.getErrorCode()) {
            case 9998:
                handleLoggedFromOtherPlace();
                break;
            case 9999:
                handleExpiredSession();
                break;
        }
    }

    private void handleExpiredSession() {
        handleCriticalError(R.string.session_expired_title,
                R.string.session_expired);

    }

    private void handleLoggedFromOtherPlace() {
        handleCriticalError(R.string.io_monitor_str_BidErrorTitle,
                R.string.io_monitor_str_BidError);
    }

    /**
     * Passes the string resource ids in a bundle and leaves the screen through App.navigate with
     * destination 1600.
     */
    private void handleCriticalError(int title, int message) {
        Bundle params = new Bundle();
        params.putInt("title", title);
        params.putInt("message", message);
        App.navigate(Integer.valueOf(1600),
                params);
    }

    /**
     * x and y are pixel positions, ptX and ptY map points, and data is the model tile.
     */
    class Tile {

        int x;
        int y;
        int ptX;
        int ptY;
        GlobalMapTile data;

        public Tile(int _x, int _y, int _ptX, int _ptY, GlobalMapTile _data) {
            super();
            x = _x;
            y = _y;
            ptX = _ptX;
            ptY = _ptY;
            this.data = _data;
        }

        @Override
        public String toString() {
            return "T{px=" + ptX + ",py=" + ptY + "}";
        }

        /**
         * Two tiles are equal when their pixel position and object type match, so different object
         * types at one spot get separate views.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Tile tile = (Tile) o;

            if (x != tile.x || y != tile.y
                    || data.objectType != tile.data.objectType)
                return false;

            return true;
        }

        /**
         * Built from the point coordinates, e.g. (12,7) gives 120007. Equal tiles share a pixel
         * position and so the same points, which keeps this consistent with equals.
         */
        @Override
        public int hashCode() {
            int result = ptX * 10000 + ptY;
            return result;
        }
    }

    /**
     * Orders by a single flag: false sorts before true, so tiles with object types 1 to 4 go last.
     */
    private class TileComparator implements Comparator<GlobalMapTile> {

        @Override
        public int compare(GlobalMapTile lhs, GlobalMapTile rhs) {

            Boolean lhsMustBeAtFront = mustBeAtFront(lhs);
            Boolean rhsMustBeAtFront = mustBeAtFront(rhs);

            return lhsMustBeAtFront.compareTo(rhsMustBeAtFront);

        }

        private boolean mustBeAtFront(GlobalMapTile tile) {

            return tile.objectType == 1 // empire
                    || tile.objectType == 3 // TNA/CR
                    || tile.objectType == 4 // CAP
                    || tile.objectType == 2 // CO
                    ;
        }

    }

    /**
     * Holds soft references to a tile's views so memory pressure can clear them. Each reference
     * starts empty, so get() returns null until a view is created.
     */
    private static class TileViewHolder {
        SoftReference<ImageView> mImage = new SoftReference<ImageView>(null);
        SoftReference<ImageView> mImageModifier = new SoftReference<ImageView>(
                null);
        SoftReference<ImageView> mColonyImage = new SoftReference<ImageView>(
                null);
        SoftReference<View> mTooltip = new SoftReference<View>(null);

        public TileViewHolder() {
        }
    }

}
