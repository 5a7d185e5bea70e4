package org.pelrirel.android;

/**
 * Holds the string resource identifiers for the game's text strings.
 */
public final class R {
	public static final class string {
		// attack
		public final static int io_attack_str_player_not_found = 0x7f0505ec;
		public final static int io_attack_str_province_not_owned_by_user = 0x7f0505ed;
		public final static int io_attack_str_opojariavane = 0x7f0505ef;
		public final static int io_attack_str_pod50 = 0x7f0505ee;
		public final static int io_attack_str_poleva_bitka = 0x7f0505f0;
		public final static int io_attack_str_missions = 0x7f0505f1;
		public final static int io_attack_str_ot = 0x7f0505f2;
		public final static int io_attack_str_maxcargo = 0x7f0505f3;
		public final static int io_attack_str_returned = 0x7f0505f4;
		public final static int io_attack_str_mesteshtise = 0x7f0505f5;
		public final static int io_attack_str_vasalizirane = 0x7f0505f6;
		public final static int io_attack_str_loose_hnor_seidge = 0x7f0505f8;
		public final static int io_attack_str_loose_hnor_pillage = 0x7f0505f9;
		public final static int io_attack_str_left_amount = 0x7f0505fb;
		public final static int io_attack_str_no_user_to_attack = 0x7f0505fd;
		
		// colonies
		public final static int io_colonies_str_can_not_send_zeroArmy = 0x7f05060f;
		public final static int io_colonies_str_army_owner = 0x7f050610;
		public final static int io_colonies_str_army_send_ok = 0x7f050611;
		
		// bank
		public final static int io_bank_str_credit = 0x7f0505ff;
		public final static int io_bank_str_credit_amount = 0x7f050600;
		public final static int io_bank_str_credit_amount_plus_interest = 0x7f050601;
		public final static int io_bank_str_credit_duration = 0x7f050602;
		public final static int io_bank_str_credit_small = 0x7f050603;
		public final static int io_bank_str_credit_take = 0x7f050604;
		public final static int io_bank_str_credit_medium = 0x7f050605;
		public final static int io_bank_str_credit_large = 0x7f050606;
		public final static int io_bank_str_credit_already_taken = 0x7f050607;
		public final static int io_bank_str_credit_note= 0x7f050608;
		public final static int io_bank_str_credit_take_data = 0x7f050609;
		public final static int io_bank_str_return_loan = 0x7f05060a;
		
		// champs league
		public final static int io_champs_league_str_league_profile = 0x7f05060c;
		public final static int io_champs_league_cl_achievement_900к = 0x7f05060b;
		public final static int io_world_cup_wc_achievement_900к = 0x7f050733;
		
		// checker
		public final static int io_checker_str_login_username = 0x7f05060d;
		public final static int io_checker_str_login_password = 0x7f05060e;
		
		// Strings for the common words
		public final static int io_common_words_str_colony = 0x7f050627;
		public final static int io_common_words_str_ext_diamonds = 0x7f050612;
		public final static int io_common_words_str_no = 0x7f050613;
		public final static int io_common_words_str_stop_vakancia = 0x7f050614;
		public final static int io_common_words_str_stop = 0x7f050615;
		public final static int io_common_words_str_email = 0x7f050616;
		public final static int io_common_words_str_cancel = 0x7f050617;
		public final static int io_common_words_str_send = 0x7f050618;
		public final static int io_common_words_str_income_per_hour = 0x7f050619;
		public final static int io_common_words_str_happiness = 0x7f05061a;
		public final static int io_common_words_str_economy = 0x7f05061b;
		public final static int io_common_words_str_unit_type = 0x7f05061c;
		public final static int io_common_words_str_logout = 0x7f05061d;
		public final static int io_common_words_str_provinces_scheme = 0x7f05061e;
		public final static int io_common_words_str_total = 0x7f05061f;
		public final static int io_common_words_str_save = 0x7f050620;
		public final static int io_common_words_str_current = 0x7f050621;
		public final static int io_common_words_str_reach_max_limit = 0x7f050622;
		public final static int io_common_words_str_alliance_not_found = 0x7f050623;
		public final static int io_common_words_str_blocked = 0x7f050624;
		public final static int io_common_words_str_started_day_happiness = 0x7f050625;
		public final static int io_common_words_str_open = 0x7f050626;
		public final static int io_common_words_str_credit_hourly_payment = 0x7f050628;
		public final static int io_common_words_str_holyday_protection_info = 0x7f050629;
		public final static int io_common_words_str_holyday_protection_info_confirm = 0x7f05062a;
		public final static int io_common_words_str_vassal = 0x7f05062b;
		public final static int io_common_words_str_prov_bonus = 0x7f05062c;
		public final static int io_common_words_str_max_happiness = 0x7f05062d;
		public final static int io_common_words_str_not_available = 0x7f05062e;
		public final static int io_common_words_str_time_left_max_hapiness = 0x7f05062f;
		public final static int io_common_words_str_colonies_menu_title = 0x7f050630;
		public final static int io_common_words_str_castle_info = 0x7f050631;
		public final static int io_common_words_str_error_minimal_tutorial = 0x7f050632;
		public final static int io_common_words_str_notification_attack_honor = 0x7f050633;
		public final static int io_common_words_str_notification_research_cancel = 0x7f050634;
		public final static int io_common_words_str_notification_add_to_new_queue = 0x7f050635;
		public final static int io_common_words_str_hide_15 = 0x7f050636;
		public final static int io_common_words_str_hide_until = 0x7f050637;
		public final static int io_common_words_str_reach_max_limit_done = 0x7f050638;
		public final static int io_common_words_str_credit_hourly_payment_mobile = 0x7f050639;
		public final static int io_common_words_str_notification_research_cancel_mobile = 0x7f05063a;
		public final static int io_common_words_str_world_ended = 0x7f05063b;
		public final static int io_common_words_str_mobile_command_words_home = 0x7f05063c;
		public final static int io_common_words_str_mobile_command_words_boards = 0x7f05063d;
		public final static int io_common_words_str_empire_lbl = 0x7f05063e;
		public final static int io_common_words_str_error_templeColony = 0x7f05063f;
		public final static int io_common_words_str_press_release_V6_WC = 0x7f050640;
		public final static int io_common_words_str_days = 0x7f050735;
		public final static int io_common_words_str_hours = 0x7f050185;
		
		// Constructions
		public final static int io_constructions_str_repair_info = 0x7f05065f;
		public final static int io_constructions_str_repair = 0x7f050660;
		public final static int io_constructions_str_build = 0x7f050661;
		public final static int io_constructions_str_tooltips1 = 0x7f05065e;
		public final static int io_constructions_str_tooltips2 = 0x7f050654;
		public final static int io_constructions_str_tooltips3 = 0x7f050649;
		public final static int io_constructions_str_tooltips4 = 0x7f050645;
		public final static int io_constructions_str_tooltips6 = 0x7f050644;
		public final static int io_constructions_str_tooltips7 = 0x7f050643;
		public final static int io_constructions_str_tooltips8 = 0x7f050642;
		public final static int io_constructions_str_tooltips9 = 0x7f050641;
		public final static int io_constructions_str_tooltips10 = 0x7f05065d;
		public final static int io_constructions_str_tooltips12 = 0x7f05065c;
		public final static int io_constructions_str_tooltips13 = 0x7f05065b;
		public final static int io_constructions_str_tooltips14 = 0x7f05065a;
		public final static int io_constructions_str_tooltips15 = 0x7f050659;
		public final static int io_constructions_str_tooltips16 = 0x7f050658;
		public final static int io_constructions_str_tooltips17 = 0x7f050657;
		public final static int io_constructions_str_tooltips18 = 0x7f050656;
		public final static int io_constructions_str_tooltips19 = 0x7f050655;
		public final static int io_constructions_str_tooltips20 = 0x7f050653;
		public final static int io_constructions_str_tooltips21 = 0x7f050652;
		public final static int io_constructions_str_tooltips22 = 0x7f050651;
		public final static int io_constructions_str_tooltips23 = 0x7f050650;
		public final static int io_constructions_str_tooltips24 = 0x7f05064f;
		public final static int io_constructions_str_tooltips25 = 0x7f05064e;
		public final static int io_constructions_str_tooltips26 = 0x7f05064d;
		public final static int io_constructions_str_tooltips27 = 0x7f05064c;
		public final static int io_constructions_str_tooltips28 = 0x7f05064b;
		public final static int io_constructions_str_tooltips29 = 0x7f05064a;
		public final static int io_constructions_str_tooltips30 = 0x7f050648;
		public final static int io_constructions_str_tooltips31 = 0x7f050647;
		public final static int io_constructions_str_tooltips32 = 0x7f050646;
		public final static int io_constructions_str_tooltips33 = 0x7f050666;
		public final static int io_constructions_str_tooltips34 = 0x7f050667;
		public final static int io_constructions_str_tooltips35 = 0x7f050668;
		public final static int io_constructions_str_tooltips36 = 0x7f050665;
		public final static int io_constructions_str_tooltips37 = 0x7f050664;
		public final static int io_constructions_str_tooltips38 = 0x7f050699;
		public final static int io_constructions_str_tooltips39 = 0x7f050663;
		public final static int io_constructions_str_tooltips40 = 0x7f050662;
		public final static int io_constructions_str_tooltips41 = 0x7f050669;
		public final static int io_constructions_str_tooltips42 = 0x7f05066a;
		public final static int io_constructions_str_tooltips43 = 0x7f05066b;
		public final static int io_constructions_str_temple_pack_normal = 0x7f05069f;
		public final static int io_constructions_str_temple_pack_normal_description = 0x7f0506a0;
		public final static int io_constructions_str_temple_pack_under_attack = 0x7f0506a1;
		public final static int io_constructions_str_build_from_capital = 0x7f050695;
		public final static int io_constructions_str_pending = 0x7f050696;
		public final static int io_constructions_str_castle_facylyties_tab = 0x7f050697;
		public final static int io_constructions_str_tooltips38_clickable = 0x7f050694;
		public final static int io_constructions_str_tooltips13_clickable = 0x7f05067b;
		public final static int io_constructions_str_tooltips14_clickable = 0x7f05067a;
		public final static int io_constructions_str_tooltips15_clickable = 0x7f05067c;
		public final static int io_constructions_str_tooltips12_clickable = 0x7f050678;
		public final static int io_constructions_str_tooltips16_clickable = 0x7f050679;
		public final static int io_constructions_str_tooltips17_clickable = 0x7f050672;
		public final static int io_constructions_str_tooltips35_clickable = 0x7f05067d;
		public final static int io_constructions_str_tooltips4_clickable = 0x7f050673;
		public final static int io_constructions_str_tooltips2_clickable = 0x7f050675;
		public final static int io_constructions_str_tooltips37_clickable = 0x7f05066f;
		public final static int io_constructions_str_tooltips6_clickable = 0x7f050670;
		public final static int io_constructions_str_tooltips36_clickable = 0x7f05066e;
		public final static int io_constructions_str_tooltips18_clickable = 0x7f050686;
		public final static int io_constructions_str_tooltips19_clickable = 0x7f050687;
		public final static int io_constructions_str_tooltips34_clickable = 0x7f050688;
		public final static int io_constructions_str_tooltips31_clickable = 0x7f050685;
		public final static int io_constructions_str_tooltips28_clickable = 0x7f050683;
		public final static int io_constructions_str_tooltips29_clickable = 0x7f050684;
		public final static int io_constructions_str_tooltips25_clickable = 0x7f050680;
		public final static int io_constructions_str_tooltips26_clickable = 0x7f050681;
		public final static int io_constructions_str_tooltips27_clickable = 0x7f050682;
		public final static int io_constructions_str_tooltips20_clickable = 0x7f050689;
		public final static int io_constructions_str_tooltips21_clickable = 0x7f05068a;
		public final static int io_constructions_str_tooltips22_clickable = 0x7f05068b;
		public final static int io_constructions_str_tooltips23_clickable = 0x7f05067e;
		public final static int io_constructions_str_tooltips24_clickable = 0x7f05067f;
		public final static int io_constructions_str_tooltips30_clickable = 0x7f05068c;
		public final static int io_constructions_str_tooltips9_clickable = 0x7f05068d;
		public final static int io_constructions_str_tooltips8_clickable = 0x7f05068e;
		public final static int io_constructions_str_tooltips7_clickable = 0x7f05068f;
		public final static int io_constructions_str_tooltips1_1_clickable_max_level = 0x7f05069b;
		public final static int io_constructions_str_tooltips1_2_clickable_max_level = 0x7f05069c;
		public final static int io_constructions_str_tooltips39_clickable_max_level = 0x7f05069e;
		public final static int io_constructions_str_tooltips6_clickable_max_level = 0x7f05069d;
		public final static int io_constructions_str_tooltips32_clickable_max_level = 0x7f05069a;
		public final static int io_constructions_str_tooltips1_1_clickable = 0x7f050676;
		public final static int io_constructions_str_tooltips1_2_clickable = 0x7f050677;
		public final static int io_constructions_str_tooltips3_clickable = 0x7f050674;
		public final static int io_constructions_str_tooltips39_clickable = 0x7f050671;
		public final static int io_constructions_str_tooltips40_clickable = 0x7f05066d;
		public final static int io_constructions_str_tooltips41_clickable = 0x7f050692;
		public final static int io_constructions_str_tooltips42_clickable = 0x7f050693;
		public final static int io_constructions_str_no_farm = 0x7f0506a3;
		public final static int io_constructions_str_move_and_repair = 0x7f0506a2;
		public final static int io_constructions_str_tooltips46_clickable = 0x7f050698;
		public final static int io_constructions_str_tooltips10_clickable = 0x7f050690;
		public final static int io_constructions_str_temple_all_chests_opened = 0x7f0506a4;
		public final static int io_constructions_str_research = 0x7f05066c;
		public final static int io_constructions_str_tooltips32_clickable = 0x7f050691;

		// conversations 
		public final static int io_conversations_str_announcements = 0x7f0506a5;
		public final static int io_conversations_str_tribune = 0x7f0506a6;
		public final static int io_conversations_str_confirm_action_report = 0x7f0506a7;
		public final static int io_conversations_str_msg_notes = 0x7f0506a8;
		public final static int io_conversations_str_delete_note = 0x7f0506a9;
		
		// extri
		public final static int io_extri_str_4_bonus_production = 0x7f0506aa;
		public final static int io_extri_str_8_bonus_production = 0x7f0506ab;
		public final static int io_extri_str_24_bonus_production = 0x7f0506ac;
		public final static int io_extri_str_48_bonus_production = 0x7f0506ad;
		
		// guilds 
		public final static int io_guilds_str_guild_info_craftsman = 0x7f0506ae;
		public final static int io_guilds_str_guild_info_healer = 0x7f0506af;
		public final static int io_guilds_str_guild_info_warrior = 0x7f0506b0;
		public final static int io_guilds_str_guild_info_guardian = 0x7f0506b1;
		public final static int io_guilds_str_guild_info_happiness = 0x7f0506b2;
		public final static int io_guilds_str_guild_info_transport = 0x7f0506b3;
		public final static int io_guilds_str_guild_info_farmer = 0x7f0506b4;
		public final static int io_guilds_str_guild_info_officer = 0x7f0506b5;
		
		// homepage
		public final static int io_homepage_str_enter_valid_mail = 0x7f0506b6;
		public final static int io_homepage_str_register2 = 0x7f0506b7;
		
		//login
		public final static int io_login_str_error_user_pass = 0x7f0506b8;
		
		//map
		public final static int io_map_str_tochki = 0x7f0506b9;
		public final static int io_map_str_atakuvane = 0x7f0506bb;
		public final static int io_map_str_shpionirane = 0x7f0506bc;
		public final static int io_map_str_diplomacia = 0x7f0506be;
		public final static int io_map_str_invite = 0x7f0506bd;
		public final static int io_map_str_seloto = 0x7f0506bf;
		public final static int io_map_str_attack_colony = 0x7f0506c1;
		public final static int io_map_str_create_colony = 0x7f0506c0;
		public final static int io_map_str_shema = 0x7f0506c2;
		public final static int io_map_str_show_on_map = 0x7f0506c3;
		public final static int io_map_str_donate_army = 0x7f0506c9;
		public final static int io_map_str_go_to_castle = 0x7f0506c7;
		public final static int io_map_str_start_seidge_toNPC_Castle = 0x7f0506c8;
		public final static int io_map_str_spy_colony = 0x7f0506c6;
		public final static int io_map_str_all = 0x7f0506d2;
		public final static int io_map_str_search = 0x7f0506ba;
		public final static int io_map_str_search_players_and_alliances = 0x7f0506d3;
		public final static int io_map_str_messages_profile= 0x7f0506d0;
		public final static int io_map_str_destroy_colony = 0x7f0506d1;
		public final static int io_map_str_go_to_rp = 0x7f0506cc;
		public final static int io_map_str_set_race = 0x7f0506cb;
		public final static int io_map_str_alliance_spy_rp = 0x7f0506cd;
		public final static int io_map_str_alliance_spy_castle= 0x7f0506ca;
		public final static int io_map_str_book_mark = 0x7f0506ce;
		public final static int io_map_str_go_to_colony = 0x7f0506c5;
		public final static int io_map_str_show_on_map_short = 0x7f0506cf;
		public final static int io_map_str_send_reinforcement = 0x7f0506c4;
		
		// messages
		public final static int io_messages_str_msg_personal = 0x7f0506d4;
		public final static int io_messages_str_msg_system = 0x7f0506d5;
		public final static int io_messages_str_silence = 0x7f0506d6;
		
		//mobile
		public final static int io_mobile_str_points_label = 0x7f0506d7;
		public final static int io_mobile_str_spy_mobile = 0x7f0506d8;
		public final static int io_mobile_str_military_mobile = 0x7f0506d9;
		public final static int io_mobile_str_label_attacks_mobile = 0x7f0506da;
		public final static int io_mobile_str_mobile_label_personal= 0x7f0506db;
		
		//monitor
		public final static int io_monitor_str_Donations = 0x7f0506dc;
		public final static int io_monitor_str_Report = 0x7f0506dd;
		public final static int io_monitor_str_BidError = 0x7f0506de;
		public final static int io_monitor_str_Error = 0x7f0506df;
		public final static int io_monitor_str_count = 0x7f0506e0;
		public final static int io_monitor_str_BidErrorTitle = 0x7f0506e1;
		
		//news
		public final static int io_news_str_wave_wins = 0x7f0506e2;
		public final static int io_news_str_wave_loses = 0x7f0506e3;
		
		public final static int io_news_str_V6_movie1_vbox7_spam = 0x7f0506e4;
		public final static int io_news_str_podcast1_mass_spam = 0x7f0506e5;
		public final static int io_news_str_pt26_restart = 0x7f050350;
		
		//op center
		public final static int io_operation_center_str_move_title = 0x7f0506e6;
		public final static int io_operation_center_str_no_missions = 0x7f0506e8;
		public final static int io_operation_center_str_foramcion_1 = 0x7f0506e7;
		public final static int io_operation_center_str_foramcion_2 = 0x7f0506e9;
		public final static int io_operation_center_str_foramcion_3 = 0x7f0506ea;
		public final static int io_operation_center_str_foramcion_4 = 0x7f0506eb;
		public final static int io_operation_center_str_foramcion_5 = 0x7f0506ec;
		public final static int io_operation_center_str_foramcion_6 = 0x7f0506ed;
		
		public final static int io_operation_center_str_atk = 0x7f0506ee;
		public final static int io_operation_center_str_def = 0x7f0506ef;
		
		public final static int io_operation_center_str_sim_total_resources = 0x7f0506f0;
		public final static int io_operation_center_str_no_army_in_the_other_provs = 0x7f0506f1;
		public final static int io_operation_center_str_result = 0x7f0506f2;
		
		//premium
		public final static int io_premium_str_taken_post_come_back = 0x7f0506f4;
		public final static int io_premium_str_dohod10_info_v4 = 0x7f0506f3;
		public final static int io_premium_str_transfer_diamnds = 0x7f0506f8;
		public final static int io_premium_str_set_tax_max = 0x7f0506f5;
		public final static int io_premium_str_set_tax_min = 0x7f0506f6;
		public final static int io_premium_str_set_tax_opitaml = 0x7f0506f7;
		
		//profiles
		public final static int io_profiles_str_doblest = 0x7f0506fd;
		public final static int io_profiles_str_no = 0x7f0506f9;
		public final static int io_profiles_str_none = 0x7f0506fe;
		public final static int io_profiles_str_rasa0 = 0x7f0506ff;
		public final static int io_profiles_str_suiuz = 0x7f0506fa;
		public final static int io_profiles_str_rasa1 = 0x7f0506fb;
		public final static int io_profiles_str_rasa2 = 0x7f0506fc;
		
		//register
		public final static int io_register_str_i_agree = 0x7f050700;
		public final static int io_register_str_empire = 0x7f050701;
		public final static int io_register_str_nomads = 0x7f050702;
		public final static int io_register_str_races_info_1 = 0x7f050703;
		public final static int io_register_str_races_info_2 = 0x7f050704;
		public final static int io_register_str_error_uname_long= 0x7f050705;
		public final static int io_register_str_error_pass_short = 0x7f050706;
		public final static int io_register_str_error_email = 0x7f050707;
		
		//spies
		public final static int io_spies_str_no_spies_found = 0x7f050709;
		public final static int io_spies_str_spy_retrieve = 0x7f050708;
		public final static int io_spies_err_no_spy_list = 0x7f05070a;
		public final static int io_spies_str_error_must_send_at_least_one= 0x7f05070b;
		public final static int io_spies_no_spies_trained = 0x7f05070c;
		public final static int io_spies_str_no_trained_spies_ever = 0x7f05070e;
		public final static int io_spies_str_returning= 0x7f05070d;
		public final static int io_spies_str_spy_all = 0x7f05070f;
		
		// trade
		public final static int io_trade_str_sell_resources = 0x7f050710;
		public final static int io_trade_str_low_gold = 0x7f050712;
		public final static int io_trade_str_no_offers = 0x7f050711;
		public final static int io_trade_str_maxQuantity_for_prov_reached = 0x7f050713;
		public final static int io_trade_str_no_offers_for_this_resource = 0x7f050714;
		
		// tranings
		public final static int io_trainings_str_no_current_trainigs= 0x7f050715;
		
		// transport
		public final static int io_transport_str_option_under_attack_only = 0x7f050718;
		public final static int io_transport_str_no_transports = 0x7f050716;
		public final static int io_transport_str_no_transportations = 0x7f050717;
		public final static int io_transport_str_select_resources_to_transport = 0x7f050719;
		
		//tutorial
		public final static int io_tutorial_str_protection_on = 0x7f05071a;
		
		// user stats
		public final static int io_user_stats_str_trainings = 0x7f05071b;
		
		// Windows titles
		public final static int io_windows_titles_str_book_mark_title = 0x7f05071d;
		public final static int io_windows_titles_str_alliance = 0x7f05071c;
		
		// wonders
		public final static int io_wonders_str_info_bullet_2 = 0x7f05071e;
		public final static int io_wonders_str_info_bullet_3 = 0x7f05071f;
		public final static int io_wonders_str_info_bullet_4 = 0x7f050720;
		public final static int io_wonders_str_info_bullet_1 = 0x7f050721;
		public final static int io_wonders_str_mystical_obelisk = 0x7f050722;
		public final static int io_wonders_str_fire_summit = 0x7f050723;
		public final static int io_wonders_str_heavens_towers = 0x7f050724;
		public final static int io_wonders_str_sun_pyramids = 0x7f050725;
		public final static int io_wonders_str_general_wonder = 0x7f050726;
		public final static int io_wonders_str_great_horseman = 0x7f050727;
		public final static int io_wonders_str_palace_of_dawn = 0x7f050728;
		public final static int io_wonders_str_mystical_obelisc_bonus = 0x7f050729;
		public final static int io_wonders_str_fire_summit_bonus = 0x7f05072a;
		public final static int io_wonders_str_heavens_towers_bonus = 0x7f05072b;
		public final static int io_wonders_str_sun_pyramids_bonus = 0x7f05072c;
		public final static int io_wonders_str_general_wonder_bonus = 0x7f05072d;
		public final static int io_wonders_str_great_horseman_bonus = 0x7f05072e;
		public final static int io_wonders_str_palace_of_dawn_bonus = 0x7f05072f;
		
		
		// workers
		public final static int io_workers_str_prov = 0x7f050730;
		public final static int io_workers_str_province_is_locked = 0x7f050731;
		
		//soldiers
		public final static int io_soldiers_str_requirements_clean = 0x7f050734;
	}
}
