package org.pelrirel.android;

public final class R {

    public static final class id {
        // 1064
        public static final int scr1064_textview_expires_in = 2131165870;
        public static final int scr1064_textview_population_bonus = 2131165885;
        public static final int scr1064_textview_production_bonus = 2131165884;
        public static final int scr1064_textview_attack_bonus = 2131165886;
        public static final int scr1064_textview_defense_bonus = 2131165887;
        public static final int scr1064_textview_race_specific_bonus = 2131165888;

        // 1066
        public static final int scr1066_img = 2131165889;
        public static final int scr1066_lbl = 2131165890;
        public static final int scr1066_max_happiness = 2131165891;
        public static final int scr1066_btn = 2131165892;
        public static final int scr1066_caskets = 2131165893;
        public static final int scr1066_desc = 2131165894;
        public static final int scr1066_gold = 2131165895;
        public static final int scr1066_placeholder = 2131165896;

        // 1068
        public static final int scr1068_cost_container = 2131165898;
        public static final int scr1068_cost = 2131165899;
        public static final int scr1068_icon_diamond = 2131165900;
        public static final int scr1068_button_container = 2131165901;
        public static final int scr1068_receive_btn = 2131165902;
        public static final int scr1068_already_taken_container = 2131165903;
        public static final int scr1068_already_taken_text = 2131165904;

        // 1070
        public static final int scr1070_imageView1 = 2131165910;
        public static final int scr1070_textView1 = 2131165911;
        public static final int scr1070_available = 2131165912;
        public static final int scr1070_holiday_protection_cost = 2131165913;
        public static final int scr1070_holiday_protection_activate_button = 2131165914;
        public static final int scr1070_non_available = 2131165915;

        // 1071
        public static final int scr1071_no_diamonds_msg = 2131165916;
        public static final int scr1071_textViewSeekBarPosition = 2131165917;
        public static final int scr1071_has_diamonds_container = 2131165918;
        public static final int scr1071_seekBarMove = 2131165919;
        public static final int scr1071_spinnerContainer = 2131165920;
        public static final int scr1071_transfer_btn = 2131165921;

        //1072
        public static final int scr1072_spinnerContainer = 2131165922;
        public static final int scr1072_textViewSeekBarPosition = 2131165923;
        public static final int scr1072_seekBarMove = 2131165924;
        public static final int scr1072_transfer_btn = 2131165925;

        //1074
        public static final int scr1074_header_1 = 2131165934;
        public static final int scr1074_header_2 = 2131165935;
        public static final int scr1074_footer_1 = 2131165932;
        public static final int scr1074_footer_2 = 2131165933;

        //1075
        public static final int scr1075_footer_1 = 2131165942;
        public static final int scr1075_footer_2 = 2131165943;

        // 1076
        public static final int scr1076_footer_1 = 2131165953;
        public static final int scr1076_footer_2 = 2131165954;
        public static final int scr1076_header_1 = 2131165955;
        public static final int scr1076_header_2 = 2131165956;

        // 1080
        public static final int scr1080_header_1 = 2131165973;
        public static final int scr1080_header_2 = 2131165974;

        // 1081
        public static final int scr1081_header_1 = 2131165980;
        public static final int scr1081_header_2 = 2131165981;
        
        // 1082
        public static final int scr1082_btn_first_row = 2131165983;
        public static final int scr1082_btn_second_row = 2131165985;
        public static final int scr1082_header_1 = 2131165986;
        public static final int scr1082_header_2 = 2131165987;

        // 1083
        public static final int scr1083_btn_first_row = 2131165988;
        public static final int scr1083_btn_second_row = 2131165989;
        public static final int scr1083_header_1 = 2131165990;
        public static final int scr1083_header_2 = 2131165991;

        //1084
        public static final int scr1084_header_1 = 2131165994;
        public static final int scr1084_header_2 = 2131165995;
        public static final int scr1084_detail = 2131165996;
        public static final int scr1084_message = 2131165997;

        //1085
        public static final int scr1085_header_1 = 2131166001;
        public static final int scr1085_header_2 = 2131166002;
        public static final int scr1085_img_unread = 2131166003;
        public static final int scr1085_date_hour = 2131166005;

        // 1086
        public static final int scr1086_header_1 = 2131166008;
        public static final int scr1086_header_2 = 2131166009;
        public static final int scr1086_date_hour = 2131166011;
        public static final int scr1086_espionage = 2131166010;
        public static final int scr1086_btn_mark_as_read = 2131166007;
        public static final int scr1086_btn_cancel = 2131166006;

        //1087
        public static final int scr1087_footer_1 = 2131166012;
        public static final int scr1087_footer_2 = 2131166013;
        public static final int scr1087_header_1 = 2131166014;
        public static final int scr1087_header_2 = 2131166015;
        public static final int scr1087_message = 2131166016;
        
        // 1088
        public static final int scr1088_header_1 = 2131166017;
        public static final int scr1088_header_2 = 2131166018;

        // 1089
        public static final int scr1089_header_1 = 2131166021;
        public static final int scr1089_header_2 = 2131166022;
        public static final int scr1089_footer_1 = 2131166019;
        public static final int scr1089_footer_2 = 2131166020;
        public static final int scr1089_btn_3 = 2131166025;
        public static final int scr1089_img_2 = 2131166024;
        public static final int scr1089_itm_1 = 2131166023;

        // 1090
        public static final int scr1090_header_1 = 2131166026;
        public static final int scr1090_header_2 = 2131166027;

        // 1091
        public static final int scr1091_header_1 = 2131166030;
        public static final int scr1091_header_2 = 2131166031;
        public static final int scr1091_footer_1 = 2131166028;
        public static final int scr1091_footer_2 = 2131166029;
        public static final int scr1091_btn_3 = 2131166034;
        public static final int scr1091_img_2 = 2131166033;
        public static final int scr1091_itm_1 = 2131166032;

        //1092
        public static final int scr1092_header_1 = 2131166036;
        public static final int scr1092_header_2 = 2131166037;
        public static final int scr1092_img_1 = 2131166041;
        public static final int scr1092_note_time = 2131166040;
        public static final int scr1092_note_container = 2131166038;
        public static final int scr1092_note_title = 2131166039;
        public static final int scr1092_btn_delete = 2131166042;
        public static final int scr1092_footer_2 = 2131166035;

        // 1096
        public static final int scr1096_delete_button = 2131166049;
        public static final int scr1096_arrow_prev = 2131166050;
        public static final int scr1096_arrow_next = 2131166051;
        public static final int scr1096_note_content = 2131167644;
        public static final int scr1096_lbl_1 = 2131166053;
        public static final int scr1096_btn_1 = 2131166052;
        public static final int scr1096_txt_1 = 2131166054;
        public static final int scr1096_img_1 = 2131166055;

        // 1099
        public static final int scr1099_container_layout = 2131166057;

        // 1100
        public static final int scr1100_container_layout = 2131166058;
        // 1102
        public static final int scr1102_footer_1 = 2131166059;
        public static final int scr1102_footer_2 = 2131166060;
        public static final int scr1102_header_1 = 2131166061;
        public static final int scr1102_header_2 = 2131166062;
        public static final int scr1102_attackerId = 2131166063;
        public static final int scr1102_defenderId = 2131166064;
        public static final int scr1102_AttackDateId = 2131166065;

        // 1103
        public static final int scr1103_attacker_status = 2131166066;
        public static final int scr1103_attacker_name = 2131166067;
        public static final int scr1103_attacker_from_lbl = 2131166068;
        public static final int scr1103_attacker_alliance = 2131166069;
        public static final int scr1103_attacker_honor = 2131166070;
        public static final int scr1103_attacker_points = 2131166071;
        public static final int scr1103_attacker_mpoints = 2131166072;
        public static final int scr1103_attacker_suplly_train = 2131166073;
        public static final int scr1103_lbl_looted_resources = 2131166074;
        public static final int scr1103_attacker_resources = 2131166075;
        public static final int scr1103_attacker_killed = 2131166076;

        public static final int scr1103_defender_status = 2131166077;
        public static final int scr1103_defender_name = 2131166078;
        public static final int scr1103_defender_from_lbl = 2131166079;
        public static final int scr1103_defender_alliance = 2131166080;
        public static final int scr1103_defender_honor = 2131166081;
        public static final int scr1103_defender_points = 2131166082;
        public static final int scr1103_defender_mpoints = 2131166083;
        public static final int scr1103_defender_suplly_train = 2131166084;
        public static final int scr1103_btn_protection = 2131166085;
        public static final int scr1103_btn_capitulate = 2131166086;

        // 1104
        public static final int scr1104_header_1 = 2131166089;
        public static final int scr1104_header_2 = 2131166090;
        public static final int scr1104_footer_1 = 2131166087;
        public static final int scr1104_footer_2 = 2131166088;
        public static final int scr1104_btn_3 = 2131166093;
        public static final int scr1104_img_2 = 2131166092;
        public static final int scr1104_itm_1 = 2131166091;

        // 1105
        public static final int scr1105_header_1 = 2131166096;
        public static final int scr1105_header_2 = 2131166097;
        public static final int scr1105_footer_1 = 2131166094;
        public static final int scr1105_footer_2 = 2131166095;
        public static final int scr1105_btn_3 = 2131166100;
        public static final int scr1105_img_2 = 2131166099;
        public static final int scr1105_itm_1 = 2131166098;

        // 1106
        public static final int scr1106_capital = 2131166102;
        public static final int scr1106_btnChange = 2131166103;

        // 1107
        public static final int scr1107_header_1 = 2131166106;
        public static final int scr1107_header_2 = 2131166107;
        public static final int scr1107_footer_1 = 2131166104;
        public static final int scr1107_footer_2 = 2131166105;

        // 1111
        public static final int scr1111_imageview_avatar = 2131166116;
        public static final int scr1111_textview_alliance_lbl = 2131166117;
        public static final int scr1111_textview_alliance = 2131166118;
        public static final int scr1111_textview_points_lbl = 2131166119;
        public static final int scr1111_textview_points = 2131166120;
        public static final int scr1111_military_points_lbl = 2131166121;
        public static final int scr1111_textview_military_points = 2131166122;
        public static final int scr1111_textview_honor_lbl = 2131166123;
        public static final int scr1111_textview_honor = 2131166124;
        public static final int scr1111_button_view_profile = 2131166125;
        public static final int scr1111_button_view_alliance = 2131166126;
        public static final int scr1111_button_write_message = 2131166127;
        public static final int scr1111_button_show_on_map = 2131166128;

        // 1113
        public static final int scr1113_footer_1 = 2131166129;
        public static final int scr1113_footer_2 = 2131166130;
        public static final int scr1113_header_1 = 2131166131;
        public static final int scr1113_header_2 = 2131166132;
        public static final int scr1113_btn_3 = 2131166135;
        public static final int scr1113_img_2 = 2131166134;
        public static final int scr1113_itm_1 = 2131166133;

        // 1117
        public static final int scr1117_footer_1 = 2131166137;
        public static final int scr1117_footer_2 = 2131166138;
        public static final int scr1117_header_button_1 = 2131166139;
        public static final int scr1117_header_button_2 = 2131166140;
        public static final int scr1117_header_button_3 = 2131166141;
        public static final int scr1117_header_button_4 = 2131166142;
        public static final int scr1117_header_button_5 = 2131166143;
        public static final int scr1117_header_button_6 = 2131166144;
        public static final int scr1117_header_button_7 = 2131166145;
        public static final int scr1117_header_1 = 2131166146;
        public static final int scr1117_header_2 = 2131166147;
        public static final int scr1117_table_header_1 = 2131166148;
        public static final int scr1117_table_header_2 = 2131166149;
        public static final int scr1117_table_header_3 = 2131166150;
        public static final int scr1117_table_header_4 = 2131166151;
        public static final int scr1117_tab_1 = 2131166153;
        public static final int scr1117_tab_2 = 2131166154;
        public static final int scr1117_tab_3 = 2131166155;
        public static final int scr1117_table_cell_1 = 2131166156;
        public static final int scr1117_table_cell_2 = 2131166157;
        public static final int scr1117_table_cell_3 = 2131166158;
        public static final int scr1117_table_cell_4 = 2131166159;

        // 1120
        public static final int scr1120_btn_1 = 2131166160;
        public static final int scr1120_lbl_1 = 2131166161;
        public static final int scr1120_txt_1 = 2131166162;
        public static final int scr1120_img_1 = 2131166163;

        // 1121
        public static final int scr1121_btn1 = 2131166166;
        public static final int scr1121_btn2 = 2131166167;
        public static final int scr1121_btn3 = 2131166168;
        public static final int scr1121_btn4 = 2131166169;
        public static final int scr1121_txt1 = 2131166164;
        public static final int scr1121_txt3 = 2131166165;

        //1122
        public static final int scr1122_player_avatar = 2131166171;
        public static final int scr1122_upload_avatar_icon = 2131166172;
        public static final int scr1122_btn_update = 2131166170;
        public static final int scr1122_txt_description = 2131166173;
        public static final int scr1122_report_btn = 2131166174;
        public static final int scr1122_txt_no_btn = 2131166175;

        // 1124
        public static final int scr1124_SymbolsLeft = 2131166176;
        public static final int scr1124_Description = 2131166177;
        public static final int scr1124_Slogan = 2131166178;
        public static final int scr1124_btnUpdate = 2131166179;

        // 1126
        public static final int scr1126_player_position = 2131166180;
        public static final int scr1126_player_points = 2131166181;
        public static final int scr1126_player_honor = 2131166182;
        public static final int scr1126_player_distance = 2131166184;
        public static final int scr1126_player_military_points = 2131166183;
        public static final int scr1126_buttonEconomy = 2131166185;
        public static final int scr1126_buttonArmies = 2131166186;
        public static final int scr1126_buttonChangePosition = 2131166187;
        public static final int scr1126_buttonWriteMessage = 2131166188;
        public static final int scr1126_buttonBattles = 2131166189;
        public static final int scr1126_buttonMissions = 2131166190;
        public static final int scr1126_buttonShowOnMap = 2131166191;
        public static final int scr1126_buttonThorwOut = 2131166192;

        // 1127
        public static final int scr1127_player_name = 2131166193;
        public static final int scr1127_current_wood = 2131166194;
        public static final int scr1127_current_iron = 2131166195;
        public static final int scr1127_current_stone = 2131166196;
        public static final int scr1127_current_gold = 2131166197;
        public static final int scr1127_incoming_wood = 2131166198;
        public static final int scr1127_incoming_iron = 2131166199;
        public static final int scr1127_incoming_stone = 2131166200;
        public static final int scr1127_incoming_gold = 2131166201;
        public static final int scr1127_empire_upkeep = 2131166202;
        public static final int scr1127_loan_payment = 2131166203;
        public static final int scr1127_free_vilagers = 2131166204;
        public static final int scr1127_workers = 2131166205;
        public static final int scr1127_homeless_population = 2131166206;
        public static final int scr1127_total_capacity = 2131166207;
        public static final int scr1127_whole_population = 2131166208;
        public static final int scr1127_population_limit = 2131166209;
        public static final int scr1127_population_growth = 2131166210;
        public static final int scr1127_current_happyness = 2131166211;
        public static final int scr1127_tax = 2131166212;
        public static final int scr1127_efficiency = 2131166213;

        // 1128
        public static final int scr1128_header = 2131166214;
        public static final int scr1128_itm_1 = 2131166215;
        public static final int scr1128_itm_2 = 2131166216;
        public static final int scr1128_itm_3 = 2131166217;
        public static final int scr1128_itm_4 = 2131166218;
        public static final int scr1128_img_go = 2131166219;

        // 1129
        public static final int scr1129_iron = 2131166220;
        public static final int scr1129_wood = 2131166221;
        public static final int scr1129_header = 2131166222;
        public static final int scr1129_morale_type = 2131166223;
        public static final int scr1129_morale_start = 2131166224;
        public static final int scr1129_morale_lost = 2131166225;
        public static final int scr1129_morale_end = 2131166226;
        public static final int scr1129_unit_type = 2131166227;
        public static final int scr1129_unit_lost = 2131166228;
        public static final int scr1129_unit_remaining = 2131166229;

        // 1130
        public static final int scr1130_header_player = 2131166230;


        //layout 1131
        public static final int scr1131_mission_icon = 2131166232;
        public static final int scr1131_header = 2131166231;
        public static final int scr1131_to = 2131166233;
        public static final int scr1131_from = 2131166234;
        public static final int scr1131_mission_action_type = 2131166235;
        public static final int scr1131_time_left = 2131166236;
        public static final int scr1131_population = 2131166237;
        public static final int scr1131_mission_type = 2131166238;

        //layout 1132
        public static final int scr1132_mission_icon = 2131166239;
        public static final int scr1132_to = 2131166240;
        public static final int scr1132_from = 2131166241;
        public static final int scr1132_mission_action_type = 2131166242;
        public static final int scr1132_time_left = 2131166243;
        public static final int scr1132_count = 2131166245;
        public static final int scr1132_population = 2131166244;
        public static final int scr1132_morale = 2131166246;
        public static final int scr1132_max_cargo = 2131166247;
        public static final int scr1132_amountwood = 2131166248;
        public static final int scr1132_amountstone = 2131166249;
        public static final int scr1132_amountiron = 2131166250;
        public static final int scr1132_amountgold = 2131166251;
        
        // 1134
        public static final int scr1134_list_container_researches = 2131166259;
        public static final int scr1134_list_item_title = 2131166257;
        public static final int scr1134_container = 2131166256;
        public static final int scr1134_available_wood = 2131166252;
        public static final int scr1134_available_iron = 2131166253;
        public static final int scr1134_available_stone = 2131166254;
        public static final int scr1134_available_gold = 2131166255;
        public static final int scr1134_list_iron = 2131166261;
        public static final int scr1134_list_wood = 2131166260;
        public static final int scr1134_list_clock = 2131166262;
        public static final int scr1134_list_gold = 2131166264;
        public static final int scr1134_list_stone = 2131166263;
        public static final int scr1134_list_btn = 2131166265;
        public static final int scr1134_list_container_in_progress = 2131166266;
        public static final int scr1134_in_progress_time = 2131166268;
        public static final int scr1134_in_progress_percent = 2131166267;
        public static final int scr1134_progressbar = 2131166269;

        // 1135
        public static final int scr1135_txt1 = 2131166271;
        public static final int scr1135_txt3 = 2131166272;
        public static final int scr1135_btn1 = 2131166273;
        public static final int scr1135_btn2 = 2131166274;
        public static final int scr1135_btn3 = 2131166275;
        public static final int scr1135_btn4 = 2131166276;

        // 1136
        public static final int scr1136_player = 2131166277;
        public static final int scr1136_percentage = 2131166278;
        public static final int scr1136_seekGold = 2131166279;
        public static final int scr1136_all_gold = 2131166280;
        public static final int scr1136_seekBarGold = 2131166281;
        public static final int scr1136_seekBarWood = 2131166284;
        public static final int scr1136_all_wood = 2131166283;
        public static final int scr1136_seekWood = 2131166282;
        public static final int scr1136_seekBarIron = 2131166287;
        public static final int scr1136_all_iron = 2131166286;
        public static final int scr1136_seekIron = 2131166285;
        public static final int scr1136_seekBarStone = 2131166290;
        public static final int scr1136_all_stone = 2131166289;
        public static final int scr1136_seekStone = 2131166288;
        public static final int scr1136_btn_donate = 2131166291;

        // 1137
        public static final int scr1137_btn_total = 2131166292;
        public static final int scr1137_btn_diamond_log = 2131166293;
        public static final int scr1137_available = 2131166294;
        public static final int scr1137_quota = 2131166295;
        public static final int scr1137_draw_progress = 2131166296;
        public static final int scr1137_draw_remaining = 2131166297;
        public static final int scr1137_seek_bar_draw = 2131166298;
        public static final int scr1137_btn_draw = 2131166299;
        public static final int scr1137_is_anonymous = 2131166300;
        public static final int scr1137_switch_btn = 2131166301;
        public static final int scr1137_donate_progress = 2131166302;
        public static final int scr1137_owned_diamonds = 2131166303;
        public static final int scr1137_seek_bar_donate = 2131166304;
        public static final int scr1137_btn_donate = 2131166305;

        // 1138
        public static final int scr1138_footer_1 = 2131166306;
        public static final int scr1138_footer_2 = 2131166307;
        public static final int scr1138_lbl_current_tax = 2131166308;
        public static final int scr1138_lbl_tax_log = 2131166309;
        public static final int scr1138_txt_timestamp = 2131166310;

        // 1139
        public static final int scr1139_footer_1 = 2131166311;
        public static final int scr1139_footer_2 = 2131166312;
        public static final int scr1139_header_1 = 2131166313;
        public static final int scr1139_header_2 = 2131166314;

        // 1140
        public static final int scr1140_list_amountiron = 2131166326;
        public static final int scr1140_list_amountwood = 2131166324;
        public static final int scr1140_list_amountgold = 2131166327;
        public static final int scr1140_list_amountstone = 2131166325;
        public static final int scr1140_list_player = 2131166322;
        public static final int scr1140_list_percent = 2131166323;
        public static final int scr1140_amountiron = 2131166320;
        public static final int scr1140_amountwood = 2131166318;
        public static final int scr1140_amountgold = 2131166321;
        public static final int scr1140_amountstone = 2131166319;

        // 1141
        public static final int scr1141_btn_set_quota = 2131166329;
        public static final int scr1141_quota = 2131166328;
        public static final int scr1141_player = 2131166330;
        public static final int scr1141_personal_quota = 2131166331;
        public static final int scr1141_btn_set_personal_quota = 2131166332;
        public static final int scr1141_btn_reset_all = 2131166333;

        // 1142
        public static final int scr1142_lbl_tax_wood = 2131166334;
        public static final int scr1142_img_wood = 2131166337;
        public static final int scr1142_lbl_tax_iron = 2131166339;
        public static final int scr1142_img_iron = 2131166342;
        public static final int scr1142_lbl_tax_stone = 2131166344;
        public static final int scr1142_img_stone = 2131166347;
        public static final int scr1142_lbl_tax_gold = 2131166349;
        public static final int scr1142_img_gold = 2131166352;
        public static final int scr1142_btn_set_tax = 2131166354;
        public static final int scr1142_max_tax_gold = 2131166351;
        public static final int scr1142_max_tax_iron = 2131166341;
        public static final int scr1142_max_tax_stone = 2131166346;
    }
}
