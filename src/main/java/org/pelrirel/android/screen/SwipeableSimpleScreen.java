/*
 * Base for simple screens that let the player move between settlements by swiping. The swipe
 * behaviour is attached only when more than one settlement exists. Its next and previous callbacks
 * switch the current settlement in App and then reload through onLoad. The protected helpers
 * forward to that behaviour and do nothing when it was never attached.
 */
package org.pelrirel.android.screen;

import android.view.View;

import org.pelrirel.android.App;

public abstract class SwipeableSimpleScreen extends SimpleScreen
        implements ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener {

    protected ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;
    /**
     * Field initialisers run after super() returns but before the constructor body, so this is
     * evaluated once per instance. With a single settlement it is false and no swiping is set up.
     */
    protected boolean hasOwnedProvinces = App.getCurrentSettlements().size() > 1;

    public SwipeableSimpleScreen() {
        super();

        if (hasOwnedProvinces)
            addSwipeableBehaviour();
    }

    @Override
    public void onProvinceRequestNext() {
        App.swipeNext();
        onLoad();
    }

    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        onLoad();
    }

    protected void enableSwipeableBehaviour() {
        if (mSwipeableBehaviour != null) {
            mSwipeableBehaviour.enablePaging();
        }
    }

    protected void disableSwipeableBehaviour() {
        if (mSwipeableBehaviour != null) {
            mSwipeableBehaviour.disablePaging();
        }
    }

    protected void disableSwipeForView(View v) {
        if (mSwipeableBehaviour != null) {
            mSwipeableBehaviour.disableSwipeForViews(new View[]{v});
        }
    }

    protected void disableSwipeForViews(View[] views) {
        if (mSwipeableBehaviour != null) {
            mSwipeableBehaviour.disableSwipeForViews(views);
        }
    }

    protected void addSwipeableBehaviour() {
        mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
        mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
        setBehaviour(mSwipeableBehaviour);
    }

    @Override
    public abstract void update();

    @Override
    protected abstract void dispatchClick(int id);

    @Override
    protected abstract void onLoad();

    @Override
    protected abstract void prepareScreen();

}
