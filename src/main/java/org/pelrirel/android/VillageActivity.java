/*
 * Shows one settlement screen: it loads the settlement's state with request "1045", fills a status
 * bar of resources, happiness and badges, sets which footer buttons show, and draws the buildings
 * in the scroll view. onCreate wires the views, two sliding drawers holding the missions and
 * provinces screens, and the menu buttons, then posts the first request using the launching
 * intent's parameters. Each reply reaches onHttpResponse, which updates the Village model, shared
 * App fields (settlement id and type, owned lists, alliance name), both drawer screens, the header
 * and the footer. It then either redraws only the timers or the whole village. Later refreshes
 * reuse the same request and set isPartialUpdate first, because the reply handler reads that flag.
 */
package org.pelrirel.android;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;

import java.io.IOException;

import org.pelrirel.android.model.Village;
import org.pelrirel.android.screen.EmbeddedScreen;
import org.pelrirel.android.screen.SCR1046;
import org.pelrirel.android.screen.SCR1047;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.view.HorizontalScrollMenuView;
import org.pelrirel.android.view.MultiDirectionSlidingDrawer;
import org.pelrirel.android.view.VillageScrollView;

/**
 * Village activity class
 */
public class VillageActivity extends MapActivity<VillageScrollView>
		implements VillageScrollView.OnBuildingFinishedListener,
		SCR1047.OnProvinceNavigationListener,
		VillageScrollView.OnZoneClickListener,
		SCR1046.OnMissionFinishedListener {

	// JSON property names
	private static final String ACHIEVEMENT_COUNT = "achievementCount";

	/**
	 * Read from inside commonInfo, whereas the achievement count is read from the top level of
	 * result.
	 */
	private static final String MESSAGES_COUNT = "messageCount";

	private static final String RESOURCES = "resources";

	/**
	 * Read as a boolean into App.goldIsPositive, which decides the gold text colour in
	 * updateResources.
	 */
	private static final String GOLD_IS_POSITIVE = "gold_is_positive";

	private static final String WHOLE_POPULATION = "whole_population";

	private static final String WHOLE_POPULATION_COLOR = "color_population";

	private static final String WOOD = "wood";

	private static final String IRON = "iron";

	private static final String STONE = "stone";

	private static final String GOLD = "gold";

	private static final String CURRENT = "current";

	private static final String COLOR = "color";

	/**
	 * Used twice: as the key of the happiness object inside resources, and as the key of the
	 * current value inside that object.
	 */
	private static final String HAPPINESS = "happiness";

	private static final String MAX = "max";

	private static final String DIAMONDS = "diamonds";

	/**
	 * Updated from every "1045" result before any view is redrawn; its isInTutorial and
	 * tutorialStep decide which footer buttons are shown.
	 */
	private Village model = new Village();

	// Ui components
	private MultiDirectionSlidingDrawer leftDrawer;

	private MultiDirectionSlidingDrawer rightDrawer;

	private TextView textViewProvince;

	private TextView textViewPopulation;

	private TextView textViewWood;

	private TextView textViewIron;

	private TextView textViewStone;

	private TextView textViewGold;

	/**
	 * Captured in initFields before any colour is changed, so positive gold can go back to the
	 * layout's own colours.
	 */
	private ColorStateList goldDefaultColors;

	private TextView textViewDiamonds;

	private TextView textViewHappiness;

	private TextView badgeQuests;

	private TextView badgeMessages;

	private TextView badgePersonalAttacks;

	private TextView badgeAllianceAttacks;

	/**
	 * When true, the next "1045" reply only redraws timers and no progress dialog is shown; the
	 * reply handler resets it to false.
	 */
	private boolean isPartialUpdate;

	/**
	 * Created while the activity is constructed, so the delayed handle updates below run on that
	 * same thread.
	 */
	private Handler mHandler = new Handler();

	private SCR1046 mMissionsScreen;

	private SCR1047 mProvincesScreen;

	/**
	 * Both drawers share this one flag: a scroll start sets it and a scroll end clears it, so a
	 * scroll that ends within 300 ms does not hide the handle.
	 */
	boolean drawerIsBeingScrolled;

	int rhHeight;

	int rhLeft;

	int rhTop;

	int rhWidth;

	static final String TAG = LogUtils.makeLogTag("VillageActivity");

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		// The superclass receives no saved state, so nothing is restored from it, and the two
		// screens added below are created fresh each time.
		super.onCreate(null);

		setContentView(R.layout.activity_village);

		// Set UI references to global fields
		initFields();
		// clear isPartialUpdate
		isPartialUpdate = false;

		// Tapping the status bar closes both drawers before navigating away.
		findViewById(R.id.TableLayoutStatusBar).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeDrawers();
						App.navigate(Integer.valueOf(1098),
								null);
						return;
					}
				});

		// view and menu are inherited fields; the village view reports finished buildings, load
		// completion and zone taps back to this activity.
		view = (VillageScrollView) findViewById(R.id.villageView);
		view.setBuildingFinishedListener(this);
		view.setOnLoadCompleteListener(this);
		view.setZoneClickListener(this);
		// setOverScrollMode() exists from API level 9
		if (Build.VERSION.SDK_INT >= 9) {
			view.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		leftDrawer = ((MultiDirectionSlidingDrawer) findViewById(R.id.leftSlidingDrawer));
		rightDrawer = ((MultiDirectionSlidingDrawer) findViewById(R.id.rightSlidingDrawer));

		// The missions screen goes into the left drawer and the provinces screen into the right
		// one, each in its own transaction.
		FragmentManager fm = getSupportFragmentManager();
		mMissionsScreen = new SCR1046();
		mProvincesScreen = new SCR1047();
		mProvincesScreen.setListener(this);
		fm.beginTransaction().add(R.id.leftContent, mMissionsScreen).commit();
		fm.beginTransaction().add(R.id.rightContent, mProvincesScreen)
				.commit();
		mMissionsScreen.setMissionFinishedListener(this);

		// The first drawer's events are handled and the second drawer's handle is hidden or shown,
		// so opening one drawer hides the other drawer's handle.
		setUpDrawerListeners(leftDrawer, rightDrawer,
				mMissionsScreen);
		setUpDrawerListeners(rightDrawer, leftDrawer,
				mProvincesScreen);

		menu = (HorizontalScrollMenuView) findViewById(R.id.horizontalScrollViewVillageMenu);
		menu.menuLeftArrow = findViewById(R.id.imageViewMenuArrowLeft);
		menu.menuRightArrow = findViewById(R.id.imageViewMenuArrowRight);
		menu.menuLeftArrow.setVisibility(View.INVISIBLE);

		// Each of these ids has its own case in onMenuClick.
		findViewById(R.id.buttonProvinces).setOnClickListener(menuListener);
		findViewById(R.id.buttonGlobal).setOnClickListener(menuListener);
		findViewById(R.id.buttonQuests).setOnClickListener(menuListener);
		findViewById(R.id.buttonEconomy).setOnClickListener(menuListener);
		findViewById(R.id.buttonMessages).setOnClickListener(menuListener);
		findViewById(R.id.buttonPremium).setOnClickListener(menuListener);
		findViewById(R.id.buttonAlliance).setOnClickListener(menuListener);
		findViewById(R.id.buttonProfile).setOnClickListener(menuListener);
		findViewById(R.id.buttonRankings).setOnClickListener(menuListener);
		findViewById(R.id.buttonSettings).setOnClickListener(menuListener);
		findViewById(R.id.buttonPolitics).setOnClickListener(menuListener);
		findViewById(R.id.imagePersonalAttacks).setOnClickListener(menuListener);
		findViewById(R.id.imageAllianceAttacks).setOnClickListener(menuListener);
		findViewById(R.id.buttonBattles).setOnClickListener(menuListener);
		findViewById(R.id.imageNews).setOnClickListener(menuListener);
		findViewById(R.id.imagePolls).setOnClickListener(menuListener);

		// Raises the status bar above its sibling views so the village view and the drawers do not
		// cover it.
		findViewById(R.id.TableLayoutStatusBar).bringToFront();

		doHttpPost();
	}

	/**
	 * castle is checked before prov, and the numeric id picks the settlement type: castle "12"
	 * gives RALLY_POINT and "3" gives CASTLE, while prov "23" gives COLONY and "5" gives PROVINCE.
	 * With no bundle, or neither key, no parameter is sent and the type becomes CAPITAL. An id
	 * that is not a number makes Integer.parseInt throw NumberFormatException.
	 */
	private void doHttpPost() {
		RequestParams p = new RequestParams();
		String type = null;
		String targetId = null;
		Bundle params = getIntent().getBundleExtra("startParameters");
		if (params != null) {
			if (params.getString("castle") != null) {
				type = "castle";
				targetId = params.getString("castle");
				App.currentSettlementType = Integer.parseInt(targetId) > 9 ? App.SettlementType.RALLY_POINT
						: App.SettlementType.CASTLE;
			} else if (params.getString("prov") != null) {
				type = "prov";
				targetId = params.getString("prov");
				App.currentSettlementType = Integer.parseInt(targetId) > 19 ? App.SettlementType.COLONY
						: App.SettlementType.PROVINCE;
			}
		}

		if (type != null) {
			p.put(type, targetId);
		} else {
			App.currentSettlementType = App.SettlementType.CAPITAL;
		}

		doHttpPost("1045", p);
	}

	/**
	 * Must run after setContentView, because findViewById only finds views once the layout is set.
	 */
	private void initFields() {
		textViewWood = (TextView) findViewById(R.id.textViewWood);
		textViewIron = (TextView) findViewById(R.id.textViewIron);
		textViewDiamonds = (TextView) findViewById(R.id.textViewDiamonds);
		textViewHappiness = (TextView) findViewById(R.id.textViewHappiness);
		textViewStone = (TextView) findViewById(R.id.textViewStone);
		textViewGold = (TextView) findViewById(R.id.textViewGold);
		goldDefaultColors = textViewGold.getTextColors();
		textViewProvince = (TextView) findViewById(R.id.textViewProvince);
		textViewPopulation = (TextView) findViewById(R.id.textViewPopulation);

		badgeQuests = (TextView) findViewById(R.id.badgeQuests);
		badgeMessages = (TextView) findViewById(R.id.badgeMessages);
		badgePersonalAttacks = (TextView) findViewById(R.id.badgePersonalAttacks);
		badgeAllianceAttacks = (TextView) findViewById(R.id.badgeAllianceAttacks);
	}

	/**
	 * Despite the parameter names, rightDrawer is the drawer whose events are handled, and
	 * rightHandle is the handle image of the other drawer, passed in as leftDrawer. rightFragment
	 * is told when rightDrawer expands or collapses.
	 */
	public void setUpDrawerListeners(final MultiDirectionSlidingDrawer rightDrawer,
			MultiDirectionSlidingDrawer leftDrawer, final EmbeddedScreen rightFragment) {
		final View rightHandle = leftDrawer.getHandle().findViewById(
				R.id.handleImage);
		rightDrawer
				.setOnDrawerScrollListener(new MultiDirectionSlidingDrawer.OnDrawerScrollListener() {
					@Override
					public void onScrollEnded() {
						drawerIsBeingScrolled = false;
						// The handle's visibility follows whether this drawer is open 600 ms after
						// the scroll ends, not at the moment it ends.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (rightDrawer.isOpened()) {
									rightHandle.setVisibility(View.GONE);
								} else {
									rightHandle.setVisibility(View.VISIBLE);
								}
							}
						}, 600);
					}

					@Override
					public void onScrollStarted() {
						drawerIsBeingScrolled = true;
						// 300 ms after a scroll starts, the other handle is hidden only if no
						// scroll end has cleared the flag in the meantime.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (drawerIsBeingScrolled) {
									rightHandle.setVisibility(View.GONE);
								}
							}
						}, 300);
					}
				});
		rightDrawer
				.setOnDrawerOpenListener(new MultiDirectionSlidingDrawer.OnDrawerOpenListener() {
					// Opening and closing change the handle at once and tell the embedded screen,
					// without any of the delays used for scrolling.
					@Override
					public void onDrawerOpened() {
						rightHandle.setVisibility(View.GONE);
						rightFragment.notifyExpanded();
					}
				});
		rightDrawer
				.setOnDrawerCloseListener(new MultiDirectionSlidingDrawer.OnDrawerCloseListener() {
					@Override
					public void onDrawerClosed() {
						rightHandle.setVisibility(View.VISIBLE);
						rightFragment.notifyCollapsed();
					}
				});
	}

	/**
	 * If App's swipe flag is set, it is cleared and the village gets a full refresh, which closes
	 * the drawers and redraws everything; otherwise only the timers are refreshed.
	 */
	@Override
	public void notifyScreenClosed() {
		super.notifyScreenClosed();
		if (App.isSwiped()) {
			App.clearSwipeFlag();
			refreshVillage(false);
		} else {
			refreshVillage(true);
		}
	}

	/**
	 * The flag is set before posting because both showProgressDialog and the reply handler read
	 * it. The parameter name and value come from App, which the last reply and the navigation code
	 * keep up to date.
	 */
	private void refreshVillage(boolean isPartialUpdate) {
		if (isPartialUpdate) {
			this.isPartialUpdate = true;
		} else {
			closeDrawers();
			this.isPartialUpdate = false;
		}
		String targetId = App.getCurrentSettlementId();
		String type = App.getCurrentSettlementType();
		RequestParams params = new RequestParams();
		params.put(type, targetId);
		doHttpPost("1045", params);
	}

	private void closeDrawers() {
		leftDrawer.close();
		rightDrawer.close();
	}

	/**
	 * Provinces and Global call cleanupOnExitMap first, and Global sends the town coordinates
	 * stored from the last reply. Economy picks its target by whether the current settlement is a
	 * colony, and Alliance picks by whether an alliance name is stored. The Provinces and attack
	 * icons leave the drawers as they are.
	 */
	@Override
	protected void onMenuClick(int id) {
		switch (id) {
		case R.id.buttonProvinces:
			cleanupOnExitMap();
			App.navigate(Integer.valueOf(1011));
			break;
		case R.id.buttonGlobal:
			closeDrawers();
			cleanupOnExitMap();
			Bundle globalMapArgs = new Bundle();
			globalMapArgs.putString("targetX", App.townX);
			globalMapArgs.putString("targetY", App.townY);
			App.navigate(Integer.valueOf(1019), globalMapArgs);
			break;
		case R.id.imagePersonalAttacks:
			App.navigate(Integer.valueOf(1178), null);
			break;
		case R.id.imageAllianceAttacks:
			App.navigate(Integer.valueOf(1179), null);
			break;
		case R.id.imageNews:
			closeDrawers();
			App.navigate(Integer.valueOf(1053), null);
			break;
		case R.id.imagePolls:
			closeDrawers();
			App.navigate(Integer.valueOf(1313), null);
			break;
		case R.id.buttonQuests:
			closeDrawers();
			App.navigate(Integer.valueOf(1162), null);
			break;
		case R.id.buttonMessages:
			closeDrawers();
			App.navigate(Integer.valueOf(1077), null);
			break;
		case R.id.buttonPremium:
			closeDrawers();
			App.navigate(Integer.valueOf(1058), null);
			break;
		case R.id.buttonEconomy:
			closeDrawers();
			if (App.currentSettlementType == App.SettlementType.COLONY) {
				App.navigate(Integer.valueOf(1479), null);
			} else {
				App.navigate(Integer.valueOf(1306), null);
			}
			break;
		case R.id.buttonAlliance:
			closeDrawers();
			if (App.allianceName.equals("")) {
				App.navigate(Integer.valueOf(1120));
			} else {
				App.navigate(Integer.valueOf(1119));
			}
			break;
		case R.id.buttonProfile:
			closeDrawers();
			App.navigate(Integer.valueOf(1056));
			break;
		case R.id.buttonRankings:
			closeDrawers();
			App.navigate(Integer.valueOf(1109), null);
			break;
		case R.id.buttonSettings:
			closeDrawers();
			App.navigate(Integer.valueOf(1164), null);
			break;
		case R.id.buttonPolitics:
			closeDrawers();
			App.navigate(Integer.valueOf(1073), null);
			break;
		case R.id.buttonBattles:
			closeDrawers();
			App.navigate(Integer.valueOf(1317), null);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Only "1045" replies are handled, and a reply without "result" changes nothing. If commonInfo
	 * is missing, the App fields, header and footer stay as they were, but the village is still
	 * drawn from the model. Parse errors are only printed.
	 */
	@Override
	protected void onHttpResponse(String uid, String action, String content) {
		if (uid.equals("1045")) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				JsonNode root = mapper.readTree(content);
				if (root.has("result")) {
					JsonNode result = root.get("result");
					model.update(result);
					if (result.has("commonInfo")) {
						JsonNode commonInfo = result.get("commonInfo");
						if (commonInfo.has("raceId")) {
							App.raceId = commonInfo.path("raceId").asText();
						}
						if (commonInfo.has("allianceName")) {
							App.allianceName = commonInfo.path("allianceName")
									.asText();
						}
						// The same value is shown in the status bar and stored as
						// App.currentSettlementId.
						textViewProvince.setText(commonInfo.path(
								"currentProvinceNum").asText());
						App.currentSettlementId = commonInfo.path("currentProvinceNum").asText();
						App.capitalProvinceId = commonInfo.path("capitalProvinceNum").asText();
						App.townX = commonInfo.path("town_x").asText();
						App.townY = commonInfo.path("town_y").asText();
						App.userId = commonInfo.path("user_id").asText();
						// Only a province or capital is re-checked against the capital id: a
						// PROVINCE request answered with current "4" and capital "4" becomes
						// CAPITAL, and a CAPITAL reply naming a different province becomes
						// PROVINCE. Castles, rally points and colonies are left unchanged.
						if (App.currentSettlementType == App.SettlementType.PROVINCE
								|| App.currentSettlementType == App.SettlementType.CAPITAL) {
							if (App.currentSettlementId.equals(App.capitalProvinceId)) {
								App.currentSettlementType = App.SettlementType.CAPITAL;
							} else {
								App.currentSettlementType = App.SettlementType.PROVINCE;
							}
						}

						// Each list is cleared and refilled, so it mirrors only the latest reply;
						// a missing array leaves it empty.
						App.ownedProvinces.clear();
						for(JsonNode item : commonInfo.path("rightPanel").path("owned")) {
							App.ownedProvinces.add(item.asText());
						}

						App.ownedColonies.clear();
						for(JsonNode item : commonInfo.path("rightPanel").path("colonies")) {
							App.ownedColonies.add(item.asText());
						}

						App.allianceHoldings.clear();
						for(JsonNode item : commonInfo.path("rightPanel").path("alliance_holdings")) {
							// Each holding is stored by the castle_province_id nested under
							// operations.visit.
							App.allianceHoldings.add(item.path("operations").path("visit").path("castle_province_id").asText());
						}

						// Runs after the App fields above are set; the footer relies on the model,
						// which was already updated at the top of this block.
						mProvincesScreen.update(commonInfo);
						updateHeader(result);
						updateMissionsInfo(commonInfo);
						updateFooter(result);
					}
					// A partial update only redraws the timers
					if (isPartialUpdate) {
						// Cleared here so that the next reply draws the whole village unless a
						// partial refresh sets the flag again.
						isPartialUpdate = false;
						view.drawTimers(model);
					} else {
						((VillageScrollView) view).draw(model);
					}

				}
			} catch (JsonProcessingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
	 * Diamonds are read from the top level of result, and the other values from
	 * commonInfo.resources.
	 */
	private void updateHeader(JsonNode result) {
		JsonNode resources = result.path("commonInfo").path(RESOURCES);

		App.goldIsPositive = resources.path(GOLD_IS_POSITIVE).asBoolean();

		textViewPopulation.setText(resources.path(WHOLE_POPULATION).asText());
		int populationColor = Color.parseColor(resources
				.path(WHOLE_POPULATION_COLOR).asText());
		textViewPopulation.setTextColor(populationColor);

		updateResources(resources);
		updateDiamonds(result);
		updateHappiness(resources);
	}

	/**
	 * Wood, iron and stone each hold current and color sub-keys. Setting the view as selected is
	 * what lets a TextView with marquee ellipsizing scroll its text.
	 */
	private void updateResources(JsonNode resources) {
		String wood = resources.path(WOOD).path(CURRENT).asText();
		int woodColor = Color.parseColor(resources.path(WOOD).path(COLOR)
				.asText());
		textViewWood.setText(wood);
		textViewWood.setTextColor(woodColor);
		textViewWood.setSelected(true);

		String iron = resources.path(IRON).path(CURRENT).asText();
		int ironColor = Color.parseColor(resources.path(IRON).path(COLOR)
				.asText());
		textViewIron.setText(iron);
		textViewIron.setTextColor(ironColor);
		textViewIron.setSelected(true);

		String stone = resources.path(STONE).path(CURRENT).asText();
		int stoneColor = Color.parseColor(resources.path(STONE).path(COLOR)
				.asText());
		textViewStone.setText(stone);
		textViewStone.setTextColor(stoneColor);
		textViewStone.setSelected(true);

		// Gold is a plain value with no sub-keys. Its colour depends on App.goldIsPositive, so
		// this must run after updateHeader has assigned that field.
		String gold = resources.path(GOLD).asText();
		textViewGold.setText(gold);
		// Gold that is not positive uses the negative colour; otherwise the original colour is restored.
		if (!App.goldIsPositive) {
			textViewGold.setTextColor(getResources().getColor(
					R.color.NegativeGoldColor));
		} else {
			textViewGold.setTextColor(goldDefaultColors);
		}
		textViewGold.setSelected(true);
	}

	private void updateDiamonds(JsonNode result) {
		String diamonds = result.path(DIAMONDS).asText();
		textViewDiamonds.setText(diamonds);
		textViewDiamonds.setSelected(true);
	}

	/**
	 * If the happiness object is missing or is not an object, nothing is changed and the last
	 * values stay on screen. With current 42 and max "100", the text reads "42/100". A missing
	 * trend reads as 0, so the arrow is hidden.
	 */
	private void updateHappiness(JsonNode resources) {
		JsonNode happinessNode = resources.path(HAPPINESS);
		if (!happinessNode.isMissingNode() && happinessNode.isObject()) {
			int currentHappiness = happinessNode.path(HAPPINESS).asInt();
			String maxHappiness = happinessNode.path(MAX).asText();
			String happinessStatus = String.format("%s/%s", currentHappiness,
					maxHappiness);
			textViewHappiness.setText(happinessStatus);

			ImageView happinessIcon = (ImageView) findViewById(R.id.imageViewHappiness);
			setHappinessIcon(happinessIcon, currentHappiness);

			int trend = happinessNode.path("trend").asInt();

			ImageView trendIcon = (ImageView) findViewById(R.id.imageViewHappinessTrend);

			if (trend > 0) {
				trendIcon.setImageResource(R.drawable.img_topbar_up_arr);
				trendIcon.setVisibility(View.VISIBLE);
			}
			if (trend < 0) {
				trendIcon.setImageResource(R.drawable.img_topbar_down_arr);
				trendIcon.setVisibility(View.VISIBLE);
			}
			if (trend == 0) {
				trendIcon.setVisibility(View.INVISIBLE);
			}
		}
	}

    /**
     * The missions screen gets the new data before its count is read, so the badge matches this
     * reply.
     */
    private void updateMissionsInfo(JsonNode commonInfo) {
        mMissionsScreen.update(commonInfo);
        updatePersonalMissions();
    }

    private void updatePersonalMissions() {
        int personalMissionsCnt = mMissionsScreen.getPersonalMissionsCnt();
        updateSingleTypeMissionsInfo(personalMissionsCnt, R.id.imagePersonalAttacks,
                badgePersonalAttacks);
    }

    @SuppressWarnings("unused")
	private void updateAllianceMissions() {
        int allianceMissionsCnt = mMissionsScreen.getAllianceMissionsCnt();
        updateSingleTypeMissionsInfo(allianceMissionsCnt, R.id.imageAllianceAttacks,
                badgeAllianceAttacks);
    }

    /**
     * A zero count hides both the icon and the badge (INVISIBLE keeps their layout space); any
     * other count, including a negative one, is shown as a number.
     */
    private void updateSingleTypeMissionsInfo(int missionsCnt, int missionsImageId,
                                              TextView missionsBadge) {
        int visibility;
        ImageView missionsImage = (ImageView) findViewById(missionsImageId);

        if (missionsCnt == 0) {
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
            missionsBadge.setText(String.valueOf(missionsCnt));
        }
        missionsImage.setVisibility(visibility);
        missionsBadge.setVisibility(visibility);
    }

	/**
	 * All four methods read model.isInTutorial, so they depend on model.update having run for this
	 * reply.
	 */
	private void updateFooter(JsonNode result) {
		updateQuests(result);
		updateMessages(result);
		updateAlliance(result);
		updatePremium();
	}

	/**
	 * During the tutorial the whole quests button is removed; otherwise achievementCount, taken
	 * from the top level of result, drives the badge, and 0 hides it.
	 */
	private void updateQuests(JsonNode result) {
		View questsContainer = findViewById(R.id.buttonQuests);
		if (model.isInTutorial) {
			questsContainer.setVisibility(View.GONE);
		} else {
			questsContainer.setVisibility(View.VISIBLE);

			int questsCnt = result.path(ACHIEVEMENT_COUNT).asInt();
			if (questsCnt == 0) {
				badgeQuests.setVisibility(View.INVISIBLE);
			} else {
				badgeQuests.setText(String.valueOf(questsCnt));
				badgeQuests.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * During the tutorial messages appear from step 9: step 8 hides the button, step 9 shows it.
	 */
	private void updateMessages(JsonNode result) {
		View buttonMessages = findViewById(R.id.buttonMessages);
		if (model.isInTutorial && (model.tutorialStep < 9)) {
			buttonMessages.setVisibility(View.GONE);
		} else {
			buttonMessages.setVisibility(View.VISIBLE);

			int messagesCnt = result.path("commonInfo").path(MESSAGES_COUNT)
					.asInt();
			if (messagesCnt == 0) {
				badgeMessages.setVisibility(View.INVISIBLE);
			} else {
				badgeMessages.setText(String.valueOf(messagesCnt));
				badgeMessages.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The alliance button is hidden for the whole tutorial.
	 */
	private void updateAlliance(JsonNode result) {
		View buttonAlliance = findViewById(R.id.buttonAlliance);
		buttonAlliance.setVisibility(model.isInTutorial ? View.GONE
				: View.VISIBLE);
	}

	/**
	 * Premium appears one step before messages: hidden below step 8 and shown at step 8 and after.
	 */
	private void updatePremium() {
		View buttonPremium = findViewById(R.id.buttonPremium);
		int visibility;
		if (model.isInTutorial && (model.tutorialStep < 8)) {
			visibility = View.GONE;
		} else {
			visibility = View.VISIBLE;
		}
		buttonPremium.setVisibility(visibility);
	}

	/**
	 * Does a full refresh only when isVisible(false) returns true; otherwise the finished building
	 * is ignored.
	 */
	@Override
	public void onBuildingFinished() {
		if(isVisible(false)) {
			refreshVillage(false);
		}
	}

	@Override
	public void forceRefresh() {
		refreshVillage(false);
	}

	@Override
	public void navigateToProvince(Bundle args) {
		// Only the provinces drawer is closed. The stored settlement type follows the chosen
		// target by the same rule as doHttpPost; the reply tells a province from the capital.
		rightDrawer.close();
		String type = args.getString("type");
		String target = args.getString("target");
		if ("castle".equals(type)) {
			App.currentSettlementType = Integer.parseInt(target) > 9 ? App.SettlementType.RALLY_POINT
					: App.SettlementType.CASTLE;
		} else {
			App.currentSettlementType = Integer.parseInt(target) > 19 ? App.SettlementType.COLONY
					: App.SettlementType.PROVINCE;
		}
		RequestParams params = new RequestParams();
		params.put(type, target);
		doHttpPost("1045", params);
	}

	/**
	 * refreshVillage sets isPartialUpdate before posting, which is why a partial refresh shows no
	 * progress dialog here.
	 */
	@Override
	protected void showProgressDialog() {
		if(!isPartialUpdate && isVisible(false)) {
			super.showProgressDialog();
		}
	}

	/**
	 * A tap on a village zone closes both drawers.
	 */
	@Override
	public void onZoneClick() {
		closeDrawers();
	}

	/**
	 * A finished mission only needs the timers redrawn, so the refresh is partial.
	 */
	@Override
	public void onMissionFinished() {
		refreshVillage(true);
	}

	/**
	 * Protected so a subclass can choose its own icon; the icon comes from IconUtils using the
	 * current happiness value.
	 */
	protected void setHappinessIcon(ImageView view, int currentHappiness) {
		view.setImageResource(IconUtils.getHappinessIcon(currentHappiness));
	}
}
