package org.pelrirel.android;

public final class R {
	public static final class id {

		public static final int seekBarGold = 2131166353;
		public static final int seekBarIron = 2131166343;
		public static final int seekBarMove = 2131165356;
		public static final int seekBarMove_iron = 2131166993;
		public static final int seekBarMove_stone = 2131167002;
		public static final int seekBarMove_wood = 2131166984;
		public static final int seekBarStone = 2131166348;
		public static final int seekBarWood = 2131166338;
		public static final int seek_bar = 2131165362;
		public static final int seek_bar_button_ok = 2131165423;
		public static final int seek_bar_container = 2131165361;
		public static final int seek_bar_spies_button_ok = 2131166697;
		public static final int seek_bar_textview_current_position = 2131165363;

		public static final int searchlist_textview_members = 2131165457;
		public static final int searchlist_textview_name = 2131165456;
		public static final int searchlist_textview_points = 2131165458;

		public static final int textFieldSearchQuery = 2131165459;
		public static final int seekbar_curr = 2131167845;
		public static final int seekbar_max = 2131167846;

		public static final int table = 2131167660;
		public static final int tableRow1 = 2131165218;
		public static final int tableRow2 = 2131165225;

		public static final int simpleScreen = 2131167813;
		public static final int server_time = 2131167814;

		public static final int server_time_info = 2131167815;

		public static final int swipe_icon = 2131167803;
		public static final int swipe_text_view = 2131167802;
		public static final int sys_tab_bar = 2131166152;
		public static final int sys_tab_icon = 2131167823;
		public static final int sys_tab_title = 2131167822;
		public static final int tabIcon = 2131167824;

		public static final int title = 2131165467;

		public static final int txtWood = 2131165353;
		public static final int txtX = 2131165756;
		public static final int txtY = 2131165757;

		public static final int special_bonus = 2131167053;

		public static final int taxGroupGold = 2131165453;
		public static final int taxGroupIron = 2131165447;
		public static final int taxGroupStone = 2131165450;
		public static final int taxGroupWood = 2131165444;
		public static final int tcom = 2131167677;
		public static final int temple_history_item_icon = 2131167745;
		public static final int temple_history_item_icon_container = 2131167744;
		public static final int temple_history_item_label = 2131167746;
		public static final int ten_hour_production_text = 2131165897;
		public static final int tepou = 2131167683;
		public static final int text1 = 2131165489;
		public static final int text11 = 2131166983;
		public static final int text2 = 2131166985;
		public static final int text21 = 2131166992;
		public static final int text3 = 2131166994;
		public static final int text31 = 2131167001;
		public static final int text41 = 2131167004;
		public static final int textField = 2131165528;

		public static final int textGold = 2131165430;
		public static final int textIron = 2131165427;
		public static final int textMessages = 2131165256;
		public static final int textQuests = 2131165251;

		public static final int textStone = 2131165429;
		public static final int textViewAmount = 2131165474;
		public static final int textViewCount = 2131165381;
		public static final int textViewDesc = 2131165321;
		public static final int textViewDiamonds = 2131165221;
		public static final int textViewFrom = 2131165505;
		public static final int textViewGarrisoned = 2131165500;

		public static final int textViewGold = 2131165227;
		public static final int textViewHappiness = 2131165224;

		public static final int textViewInfo = 2131165295;
		public static final int textViewIron = 2131165220;
		public static final int textViewItemTitle = 2131165480;
		public static final int textViewLabel = 2131165382;
		public static final int textViewOnField = 2131165497;

		public static final int textViewPassword = 2131165212;
		public static final int textViewPayment = 2131165476;

		public static final int textViewRealmEndDate = 2131165387;
		public static final int textViewRealmId = 2131165385;
		public static final int textViewRealmName = 2131165386;
		public static final int textViewRegister = 2131165582;
		public static final int textViewSeekBarPosition = 2131167671;
		public static final int textViewSelectedCount = 2131165380;
		public static final int textViewSize = 2131165472;
		public static final int textViewStone = 2131165226;
		public static final int textViewTime = 2131165481;
		public static final int textViewTitle = 2131165283;
		public static final int textViewTo = 2131165503;
		public static final int textViewTownHallCategory = 2131167826;
		public static final int textViewType = 2131165507;
		public static final int textViewUsername = 2131165209;
		public static final int textViewWood = 2131165219;
		public static final int textWood = 2131165426;
		public static final int textviewBadge = 2131165469;
		public static final int textview_army = 2131165825;
		public static final int textview_army_label = 2131165824;
		public static final int textview_colony_description = 2131165822;
		public static final int textview_colony_name = 2131165821;
		public static final int textview_colony_num = 2131165820;
		public static final int textview_distance = 2131165827;
		public static final int textview_distance_label = 2131165826;
		public static final int textview_holding_name = 2131165823;
		public static final int textview_mission_name = 2131165806;
		public static final int textview_mission_time = 2131165807;
		public static final int textview_province_num = 2131165383;
		public static final int textview_requires = 2131165289;
		public static final int to = 2131166596;
		public static final int to_mission_details = 2131165509;
		public static final int today_modifiers_label = 2131167087;
		public static final int todays_modifiers = 2131167088;
		public static final int toggle_hide_name = 2131166451;
		public static final int topToBottom = 2131165187;
		public static final int total_capacity = 2131167052;
		public static final int total_iron = 2131167844;
		public static final int total_people = 2131167842;
		public static final int total_pop = 2131167027;
		public static final int total_wood = 2131167843;
		public static final int training_group_label = 2131165547;
		public static final int training_group_value = 2131165548;
		public static final int translation_score = 2131167859;
		public static final int turn_to_vassal_button = 2131165333;

		public static final int txtChangeCapitalDesc = 2131166101;
		public static final int txtDescription = 2131165992;

		public static final int txtPlayerName = 2131165961;

		public static final int type_name = 2131166004;

		public static final int underAttack = 2131167688;
		public static final int under_attack_msg = 2131166952;

		public static final int unit_description = 2131167836;
		public static final int unit_params = 2131167835;
		public static final int update_version_dialog_text = 2131167852;
		public static final int update_version_dialog_title = 2131167850;
		public static final int update_version_dialog_update_button = 2131167853;
		public static final int upgrade_btn = 2131167854;
		public static final int upkeep_per_hour = 2131167847;
		public static final int vRuler = 2131165192;
		public static final int vacation_mode_activate_button = 2131167640;
		public static final int vacation_mode_diamond_icon = 2131167639;
		public static final int vacation_mode_diamonds_cost = 2131167638;
		public static final int vacation_mode_msg = 2131165579;
		public static final int villageView = 2131165230;

		public static final int wheel = 2131165323;

		public static final int writing_footer = 2131167876;

		public static final int startId = 2131165938;
		public static final int src1301_iron = 2131167020;
		public static final int src1301_stone = 2131167021;
		public static final int src1301_wood = 2131167019;
		public static final int src_1075_realm_lords_duration = 2131165946;
		public static final int src_1075_realm_lords_label = 2131165945;
		public static final int status = 2131166315;

		public static final int stone_separator = 2131166998;

		public static final int str_I_agree = 2131165601;
		public static final int submit = 2131167862;

		public static final int textView1 = 2131165947;
		public static final int textView2 = 2131165948;
		public static final int textView3 = 2131165949;
		public static final int textView4 = 2131167666;
		public static final int statistics = 2131167045;
		public static final int terrain = 2131167050;
		public static final int text = 2131165978;

		public static final int title1 = 2131167645;

		public static final int title2 = 2131167646;
		public static final int titleText1 = 2131167046;
		public static final int titleText2 = 2131167047;
		public static final int titleText3 = 2131167048;
		public static final int txtBookmark = 2131165737;
		public static final int txtBonus = 2131166110;
		public static final int txtDisbandCount = 2131165355;
		public static final int txtData = 2131167544;
		public static final int txtDistance = 2131165832;
		public static final int txtIron = 2131165354;
		public static final int txtLabel = 2131167543;
		public static final int txtMessage = 2131165962;
		public static final int txtName = 2131165433;
		public static final int txtNewAliance = 2131167661;
		public static final int txtResourceType = 2131166109;
		public static final int txtSymbolsLeft = 2131165963;
		public static final int txtTime = 2131165434;
		public static final int txt_alliance = 2131165375;
		public static final int txt_castle_name = 2131165799;
		public static final int txt_cargo = 2131166613;
		public static final int txt_chest_cnt = 2131167747;
		public static final int txt_count = 2131166608;
		public static final int txt_diamonds = 2131166606;
		public static final int txt_distance = 2131166454;
		public static final int txt_fortress = 2131167593;
		public static final int txt_fortress_label = 2131167592;
		public static final int txt_formation_label = 2131167609;
		public static final int txt_free = 2131167603;
		public static final int txt_free_label = 2131167602;
		public static final int txt_from = 2131166601;

		public static final int txt_garrison_label = 2131167594;
		public static final int txt_garrison = 2131167595;
		public static final int txt_hit_points = 2131167605;
		public static final int txt_hit_points_label = 2131167604;
		public static final int txt_input = 2131165591;
		public static final int txt_limit = 2131167599;
		public static final int txt_limit_label = 2131167598;
		public static final int txt_lords_of_the_realm = 2131165797;
		public static final int txt_moat = 2131167601;
		public static final int txt_moat_label = 2131167600;
		public static final int txt_morale = 2131166611;
		public static final int txt_name = 2131165372;
		public static final int txt_population = 2131165517;
		public static final int txt_points = 2131165374;
		public static final int txt_race = 2131165373;
		public static final int txt_free_garrison = 2131167452;
		public static final int txt_tax_wood = 2131165445;
		public static final int txt_tax_iron = 2131165448;
		public static final int txt_tax_stone = 2131165451;
		public static final int txt_tax_gold = 2131165454;

		public static final int txt_time = 2131166605;
		public static final int txt_to = 2131166598;
		public static final int txt_towers = 2131167597;
		public static final int txt_towers_label = 2131167596;
		public static final int txt_type = 2131166604;
		public static final int txt_user_pass_hint = 2131165592;
		public static final int txt_user_pass = 2131165590;
		public static final int txt_terrain_type = 2131166453;

		public static final int txt_view_on_map = 2131165800;
		public static final int type = 2131166602;

		public static final int unhappy = 2131167866;
		public static final int unit_type = 2131165556;
		public static final int units_container = 2131165553;
		public static final int vacancies_label = 2131165545;
		public static final int vacancies_value = 2131165546;
		public static final int value = 2131165271;

		public static final int value_available_diamonds = 2131165837;
		public static final int value_needed_diamonds = 2131165840;
		public static final int wheel1 = 2131167758;
		public static final int wheel2 = 2131167759;
		public static final int wheel3 = 2131167760;
		public static final int wheel4 = 2131167761;
		public static final int wheel5 = 2131167762;
		public static final int wheel6 = 2131167763;
		public static final int wheel7 = 2131167764;
		public static final int wheel8 = 2131167765;
		public static final int wheelViewsContainer = 2131167757;

		public static final int willrec = 2131167682;
		public static final int winnerId = 2131165957;
		public static final int winnerWpId = 2131165959;
		public static final int wonder_bonus = 2131167054;

		public static final int wood_separator = 2131166980;

		public static final int table_header = 2131167653;

		public static final int table_header_row = 2131167654;

		public static final int table_header_0 = 2131167655;

		public static final int table_header_1 = 2131167656;

		public static final int table_header_2 = 2131167657;

		public static final int table_header_3 = 2131167658;

		public static final int tickets_sold = 2131167755;

		public static final int stop_vacation_btn = 2131165580;

		public static final int time_to_mobil_left = 2131167831;

		public static final int time_left = 2131165510;

		public static final int write_msg_btn = 2131167101;
		public static final int show_on_map_btn = 2131167102;

		public static final int time_remaining = 2131167819;
		public static final int webview = 2131167533;

		public static final int unit_icon = 2131165555;
		public static final int unit_icon_wrapper = 2131165554;
		public static final int unit_count = 2131167830;

		public static final int sep_line = 2131167856;
		public static final int sendPasswordBtn = 2131167363;
		public static final int sizeLabel = 2131165471;
		public static final int slider_max = 2131166876;
		public static final int slider_min = 2131166875;
		public static final int spy_button = 2131165335;
		public static final int txtProvince = 2131167649;

		public static final int textViewPopulation = 2131165229;
		public static final int textViewProvince = 2131165228;
		public static final int soldiers_lost = 2131167116;

		public static final int sell_price = 2131167674;

		public static final int ticket_date = 2131166966;
		public static final int ticket_details = 2131166965;
		public static final int ticket_num = 2131166964;

	}

	public static final class layout {

		public static final int scr1000_main = 2130903118;
		public static final int scr1001_main = 2130903119;
		public static final int scr1002_main = 2130903120;
		public static final int scr1003_main = 2130903121;
		public static final int scr1004_main = 2130903122;
		public static final int scr1005_footer = 2130903123;
		public static final int scr1005_header = 2130903124;
		public static final int scr1005_listitem = 2130903125;
		public static final int scr1006_footer = 2130903126;
		public static final int scr1006_header = 2130903127;
		public static final int scr1006_listitem = 2130903128;
		public static final int scr1007_main = 2130903129;
		public static final int scr1008_main = 2130903130;
		public static final int scr1009_main = 2130903131;
		public static final int scr1010_main = 2130903132;
		public static final int scr1012_layout = 2130903133;
		public static final int scr1012_main = 2130903134;
		public static final int scr1013_layout = 2130903135;
		public static final int scr1013_main = 2130903136;
		public static final int scr1014_layout = 2130903137;
		public static final int scr1014_main = 2130903138;
		public static final int scr1015_main = 2130903139;
		public static final int scr1017_layout = 2130903140;
		public static final int scr1017_main = 2130903141;
		public static final int scr1020_main = 2130903142;
		public static final int scr1021_main = 2130903143;
		public static final int scr1022_main = 2130903144;
		public static final int scr1023_main = 2130903145;
		public static final int scr1024_main = 2130903146;
		public static final int scr1025_main = 2130903147;
		public static final int scr1026_main = 2130903148;
		public static final int scr1027_main = 2130903149;
		public static final int scr1028_main = 2130903150;
		public static final int scr1029_main = 2130903151;
		public static final int scr1030_main = 2130903152;
		public static final int scr1031_main = 2130903153;
		public static final int scr1032_main = 2130903154;
		public static final int scr1033_main = 2130903155;
		public static final int scr1034_footer = 2130903156;
		public static final int scr1034_header = 2130903157;
		public static final int scr1034_listitem = 2130903158;
		public static final int scr1035_footer = 2130903159;
		public static final int scr1035_header = 2130903160;
		public static final int scr1035_listitem = 2130903161;
		public static final int scr1038_main = 2130903162;
		public static final int scr1039_footer = 2130903163;
		public static final int scr1039_header = 2130903164;
		public static final int scr1039_listitem = 2130903165;
		public static final int scr1040_footer = 2130903166;
		public static final int scr1040_header = 2130903167;
		public static final int scr1040_listitem = 2130903168;
		public static final int scr1041_footer = 2130903169;
		public static final int scr1041_header = 2130903170;
		public static final int scr1041_listitem = 2130903171;
		public static final int scr1042_footer = 2130903172;
		public static final int scr1042_header = 2130903173;
		public static final int scr1042_listitem = 2130903174;
		public static final int scr1043_footer = 2130903175;
		public static final int scr1043_header = 2130903176;
		public static final int scr1043_listitem = 2130903177;
		public static final int scr1044_main = 2130903178;
		public static final int scr1046_layout = 2130903179;
		public static final int scr1046_listitem = 2130903180;
		public static final int scr1047_layout = 2130903181;
		public static final int scr1048_listitem = 2130903182;
		public static final int scr1049_listitem = 2130903183;
		public static final int scr1050_footer = 2130903184;
		public static final int scr1051_main = 2130903185;
		public static final int scr1053_footer = 2130903186;
		public static final int scr1053_header = 2130903187;
		public static final int scr1053_listitem = 2130903188;
		public static final int scr1054_footer = 2130903189;
		public static final int scr1054_header = 2130903190;
		public static final int scr1054_listitem = 2130903191;
		public static final int scr1055_footer = 2130903192;
		public static final int scr1055_main = 2130903193;
		public static final int scr1064_main = 2130903194;
		public static final int scr1066_bonus_list = 2130903195;
		public static final int scr1066_game_of_luck = 2130903196;
		public static final int scr1066_main = 2130903197;
		public static final int scr1068_main = 2130903198;
		public static final int scr1069_main = 2130903199;
		public static final int scr1070_main = 2130903200;
		public static final int scr1071_main = 2130903201;
		public static final int scr1072_main = 2130903202;
		public static final int scr1073_footer = 2130903203;
		public static final int scr1074_footer = 2130903204;
		public static final int scr1074_header = 2130903205;
		public static final int scr1074_listitem = 2130903206;
		public static final int scr1075_footer = 2130903207;
		public static final int scr1075_header = 2130903208;
		public static final int scr1075_listitem = 2130903209;
		public static final int scr1076_footer = 2130903210;
		public static final int scr1076_header = 2130903211;
		public static final int scr1076_listitem = 2130903212;
		public static final int scr1078_main = 2130903213;
		public static final int scr1080_footer = 2130903214;
		public static final int scr1080_header = 2130903215;
		public static final int scr1080_listitem = 2130903216;
		public static final int scr1080_overlay = 2130903217;
		public static final int scr1081_footer = 2130903218;
		public static final int scr1081_header = 2130903219;
		public static final int scr1081_listitem = 2130903220;

		public static final int recruitment_header_units_group = 2130903114;
		public static final int recruitment_main = 2130903115;
		public static final int recruitment_single_unit = 2130903116;

		public static final int activity_splash = 2130903045;

		public static final int activity_imperial_map = 2130903042;

		public static final int dialog_download = 2130903057;

		public static final int footer_deployment = 2130903068;

		public static final int grid_view_army_counts = 2130903073;

		public static final int activity_global_map = 2130903041;

		public static final int item_realms = 2130903077;
		public static final int activity_login = 2130903043;

		public static final int disband_footer = 2130903066;

		public static final int available_resources_header = 2130903048;

		public static final int list_view_item_rankings_table_row = 2130903104;

		public static final int layout_resource_taxes = 2130903090;

		public static final int layout_army_count_slider = 2130903082;

		public static final int activity_border_gate = 2130903040;

		public static final int list_view_item_missions = 2130903101;

		public static final int poll_option_listitem = 2130903113;

		public static final int picker_wheel_textview = 2130903110;

		public static final int grid_view_icon_text = 2130903074;

		public static final int grid_view_province = 2130903075;

		public static final int imperial_transport_layout = 2130903076;

		public static final int layout_alliance_members_listitem = 2130903078;

		public static final int layout_realm_item_avatar = 2130903087;

		public static final int list_view_item_capitulation = 2130903099;

		public static final int dialog_build_cancel_layout = 2130903052;

		public static final int layout_search_bar = 2130903093;

		public static final int double_picker_dialog = 2130903067;

		public static final int layout_search_alliance_listview_item = 2130903092;

		public static final int dialog_transport = 2130903064;

		public static final int dialog_under_construction = 2130903065;

		public static final int list_view_stats_no_img = 2130903109;

		public static final int layout_realm_title = 2130903089;

		public static final int generic_test_screen = 2130903069;

		public static final int dialog_confirm_loan = 2130903056;

		public static final int layout_four_resources_wrapped = 2130903084;

		public static final int layout_row_two_texts_no_img = 2130903091;

		public static final int list_view_icon_text_arrow = 2130903096;

		public static final int dialog_buttons_ok_cancel = 2130903054;

		public static final int default_navbar = 2130903051;

		public static final int layout_four_resources = 2130903083;

		public static final int colony_transport_layout = 2130903050;

		public static final int layout_item_title = 2130903085;

		public static final int dialog_province_layout = 2130903062;

		public static final int gold_transfer_layout = 2130903072;

		public static final int layout_realm_item_no_avatar = 2130903088;

		public static final int list_view_item_news = 2130903102;

		public static final int layout_search_user_listview_item = 2130903094;

		public static final int dialog_realm_v6 = 2130903063;

		public static final int basic_list_item_no_img = 2130903049;

		public static final int repair_fortress_footer = 2130903117;

		public static final int layout_allspymissions_action_buttons = 2130903080;

		public static final int dialog_info = 2130903059;

		public static final int activity_screen_host = 2130903044;

		public static final int poll_layout_item_title = 2130903112;

		public static final int list_view_item_news_archive = 2130903103;

		public static final int layout_allspymissions_footer = 2130903081;

		public static final int global_map_dialog_button = 2130903070;

		public static final int layout_message_list = 2130903086;

		public static final int activity_village = 2130903046;

		public static final int layout_allspymissions = 2130903079;

		public static final int list_view_stats_img = 2130903108;

		public static final int dialog_modal = 2130903060;

		public static final int list_view_item_build_screen = 2130903098;

		public static final int list_view_item_bank = 2130903097;

		public static final int available_diamonds_text = 2130903047;

		public static final int dialog_exit_or_switch_realm = 2130903058;

		public static final int list_view_item_deployment = 2130903100;

		public static final int dialog_picker = 2130903061;

		public static final int picker_wheel_textview_sm = 2130903111;

		public static final int list_view_search_footer = 2130903107;

		public static final int global_map_tooltip = 2130903071;

		public static final int list_item_scr1184_title = 2130903095;

		public static final int list_view_item_scr1184 = 2130903105;

		public static final int dialog_build_info = 2130903053;

		public static final int list_view_item_search = 2130903106;

		public static final int dialog_confirm = 2130903055;

	}
}
