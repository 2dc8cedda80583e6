/*
 * Maps each text in the language data to an integer id, so code that implements or names this
 * interface refers to strings by constant rather than by content. Included texts take the ids 0 to
 * 158, each used once, and texts left out of this build all share the value -2. Declaration order
 * does not always follow value order, so code must rely on the numbers, not on position in this
 * file.
 */
package com.talriro.androidmonk;

public interface TextIDs {
    /**
     * TEXT_COUNT is one past the highest included id, 158, so a table of that size has a slot for
     * every included text.
     */
    public static final boolean MULTI_LANGUAGE_BUILD = true;
    public static final String LANGUAGE_BINARY_FILE = "l";
    public static final int TEXT_COUNT = 159;
    
    /**
     * ENCODING_MAP has the same value as TID_INVALID_TEXT_NOT_INCLUDED, so a test for -2 cannot
     * tell the two apart; TID_INVALID, -1, differs from both and from every real id.
     */
    public static final int ENCODING_MAP = -2;	
    public static final int TID_INVALID = -1;
    /**
     * Every id under the not-included heading below equals this value; used directly as an array
     * index, -2 would throw, so such ids need a check before any lookup.
     */
    public static final int TID_INVALID_TEXT_NOT_INCLUDED = -2;

	/**
	 * The first two entries describe the language itself: its display name and its code.
	 */
	public static final int TID_LANGUAGE_NAME = 0;
	public static final int TID_LANGUAGE_CODE = 1;

	/**
	 * The TID_GEN_SK_ labels run from 2 through 15 with no gaps; since ids are positions in a
	 * table of TEXT_COUNT entries, renumbering one changes which stored text it names.
	 */
	public static final int TID_GEN_SK_OK = 2;
	public static final int TID_GEN_SK_SELECT = 3;
	public static final int TID_GEN_SK_EXIT = 4;
	public static final int TID_GEN_SK_BACK = 5;
	public static final int TID_GEN_SK_MENU = 6;
	public static final int TID_GEN_SK_YES	= 7;
	public static final int TID_GEN_SK_NO	= 8;
	public static final int TID_GEN_SK_CANCEL	= 9;
	public static final int TID_GEN_SK_NEXT	= 10;
	public static final int TID_GEN_SK_CHANGE	= 11;
	public static final int TID_GEN_SK_DONE	= 12;
	public static final int TID_GEN_SK_PAUSE	= 13;
	public static final int TID_GEN_SK_CONTINUE	= 14;
	public static final int TID_GEN_SK_SKIP	= 15;
	
	/**
	 * Confirmation prompts and about texts, 16 to 24; the free-trial about text at 21 sits between
	 * the main about texts rather than after them.
	 */
	public static final int TID_GEN_EXIT_CONFIRMATION	= 16;
	public static final int TID_GEN_TUTORIAL_CONFIRMATION	= 17;
	public static final int TID_GEN_RESTART_CONFIRMATION	= 18;
	public static final int TID_GEN_RETRY_CONFIRMATION	= 19;
	public static final int TID_GEN_ABOUT_TEXT	= 20;
	public static final int TID_GEN_ABOUT_TEXT_FREE_TRIAL = 21;
	public static final int TID_GEN_CHEATS_ENABLED = 22;
	public static final int TID_GEN_PLEASE_CONFIRM = 23;
	public static final int TID_GEN_ABOUT_TEXT_2_DC = 24;

	/**
	 * TID_GEN_SETTINGS is 28 and TID_GEN_OPTIONS is 29, even though OPTIONS is declared first.
	 */
	public static final int TID_GEN_PLAY = 25;
    public static final int TID_GEN_SELECT_AREA = 26;
    public static final int TID_GEN_CONTINUE = 27;
    public static final int TID_GEN_OPTIONS = 29;
    public static final int TID_GEN_SETTINGS = 28;

    /**
     * Sound and language setting texts, 30 to 34.
     */
    public static final int TID_GEN_SOUND = 30;
    public static final int TID_GEN_ON = 31;
    public static final int TID_GEN_OFF = 32;
    public static final int TID_GEN_LANGUAGE = 33;
    public static final int TID_GEN_RESET_GAME = 34;

    public static final int TID_GEN_RESET_GAME_CONFIRMATION = 35;
    public static final int TID_GEN_INSTRUCTIONS = 36;
    public static final int TID_GEN_CONTROLS = 37;
    public static final int TID_GEN_GAME_RULES = 38;
    public static final int TID_GEN_GAME_MODES = 39;

    public static final int TID_GEN_ABOUT = 40;
    public static final int TID_GEN_PAUSE = 41;
    public static final int TID_GEN_ENABLE_SOUNDS = 42;
    public static final int TID_DEMO_BROWSER = 43;
    public static final int TID_GEN_PAUSE_MENU_EXIT_CONFIRMATION = 44;

    /**
     * Restart, demo and premium texts, 45 to 51; the TID_DEMO_ entries here sit among TID_GEN_
     * ones rather than in the later demo block at 152.
     */
    public static final int TID_GEN_RESTART_TEXT = 45;
    public static final int TID_GEN_JOIN_IN = 46;
    public static final int TID_DEMO_GET_THE_GAME = 47;
    public static final int TID_DEMO_BROWSER_GET_THE_GAME = 48;
	public static final int TID_GMG_DCHOC_GENERIC_TEXT = 49;
	
	public static final int TID_GEN_GET_PREMIUM = 50;
    public static final int TID_GEN_PLAY_BONUS_LEVEL = 51;

    /**
     * Game title and the four element names in one unbroken run: fire 53, earth 54, air 55 and
     * water 56.
     */
    public static final int TID_GAME_TITLE		= 52;
    public static final int TID_FIRE			= 53;
    public static final int TID_EARTH			= 54;
    public static final int TID_AIR			= 55;
    public static final int TID_WATER			= 56;

    public static final int TID_AREA_UNLOCKED				= 57;
    public static final int TID_POWERUP_UNLOCKED			= 58;
    public static final int TID_AREA_SELECTION_LOCKED		= 59;
    public static final int TID_READY_TEXT				= 60;
    public static final int TID_LOCK_MESSAGE				= 61;
    public static final int TID_PRESS_5					= 62;
    public static final int TID_SECRET_HEADER			= 63;
    public static final int TID_RESTART				= 64;
    public static final int TID_RESULT_HEADER			= 65;
    public static final int TID_RESULT_SCORE			= 66;
    public static final int TID_RESULT_SCROLLS_COLLECTED	= 67;
    public static final int TID_RESULT_HIGH_SCORE			= 68;
    public static final int TID_RESULT_NEW_HIGH_SCORE		= 69;
    public static final int TID_IN_GAME_NEW_HIGH_SCORE		= 70;
    public static final int TID_DRAGON_SCROLL				= 71;
    /**
     * Six normal power-up names, 72 to 77.
     */
    public static final int TID_NORMAL_POWERUP_RUNNING_SHOES		= 72;
    public static final int TID_NORMAL_POWERUP_SHIELD			= 73;
    public static final int TID_NORMAL_POWERUP_RUSH			= 74;
    public static final int TID_NORMAL_POWERUP_ARCANE_WAVE			= 75;
    public static final int TID_NORMAL_POWERUP_SCROLLS_ATTRACTOR		= 76;
    public static final int TID_NORMAL_POWERUP_OBSTACLE_CONVERTER			= 77;
    /**
     * Transient power-up names (78 to 83) and locations (84 to 89) are in the same order, so
     * adding 6 to a name id gives its location, for example dragon 79 to 85.
     */
    public static final int TID_TRANSIENT_POWERUP_SUPER_MONK		= 78;
    public static final int TID_TRANSIENT_POWERUP_DRAGON			= 79;
    public static final int TID_TRANSIENT_POWERUP_VORTEX			= 80;
    public static final int TID_TRANSIENT_POWERUP_SPRITUAL_MONK		= 81;
    public static final int TID_TRANSIENT_POWERUP_MAGIC_STAFF			= 82;
    public static final int TID_TRANSIENT_POWERUP_SUPER_BIRD			= 83;
    public static final int TID_TRANSIENT_POWERUP_SUPER_MONK_LOCATION		= 84;
    public static final int TID_TRANSIENT_POWERUP_DRAGON_LOCATION		= 85;
    public static final int TID_TRANSIENT_POWERUP_VORTEX_LOCATION		= 86;
    public static final int TID_TRANSIENT_POWERUP_SPIRITUAL_MONK_LOCATION		= 87;
    public static final int TID_TRANSIENT_POWERUP_MAGIC_STAFF_LOCATION		= 88;
    public static final int TID_TRANSIENT_POWERUP_SUPER_BIRD_LOCATION		= 89;
    /**
     * The unlocked messages, 90 to 95, run in reverse order, so the plus-6 rule does not carry on:
     * dragon location is 85 but dragon unlocked is 94, not 91.
     */
    public static final int TID_TRANSIENT_POWERUP_SUPER_BIRD_UNLOCKED		= 90;
    public static final int TID_TRANSIENT_POWERUP_MAGIC_STAFF_UNLOCKED		= 91;
    public static final int TID_TRANSIENT_POWERUP_SPRITUAL_MONK_UNLOCKED	= 92;
    public static final int TID_TRANSIENT_POWERUP_VORTEX_UNLOCKED		= 93;
    public static final int TID_TRANSIENT_POWERUP_DRAGON_UNLOCKED		= 94;
    public static final int TID_TRANSIENT_POWERUP_SUPER_MONK_UNLOCKED		= 95;

    /**
     * Story texts 96 to 100; the water relic has two parts, the others one each.
     */
    public static final int TID_GEN_STORY_INTRO_WATER_RELIC_1	= 96;
    public static final int TID_GEN_STORY_INTRO_WATER_RELIC_2	= 97;
    public static final int TID_GEN_STORY_WIND_RELIC_1	= 98;
    public static final int TID_GEN_STORY_FIRE_RELIC_1	= 99;
    public static final int TID_GEN_STORY_EARTH_RELIC_1	= 100;

    /**
     * Titles, tutorial and how-to-play texts, 101 to 114.
     */
    public static final int TID_GAME_TYPE 	= 101;
    public static final int TID_GAME_TITLE_FREE			= 102;
    public static final int TID_TITLE_TUTORIAL			= 103;
    public static final int TID_TUTORIAL_THEME_1_OBSTACLES			= 104;
    public static final int TID_TUTORIAL_THEME_1_ELEMENTAL_THREAT			= 105;
    public static final int TID_TUTORIAL_THEME_1_INSTANT_KILL_OBSTACLES	= 106;
    public static final int TID_HEADER_HOW_TO_PLAY	= 107;
    public static final int TID_HOW_TO_PLAY_OBJECTIVES			= 108;
    public static final int TID_HOW_TO_PLAY_OBJECTIVES_DESC			= 109;
    public static final int TID_HOW_TO_PLAY_OBJECTIVES_DESC_WO_EARTH			= 110;
    public static final int TID_HOW_TO_PLAY_RELICS			= 111;

    public static final int TID_HOW_TO_PLAY_RELICS_DESC			= 112;
    public static final int TID_HOW_TO_PLAY_SCORING			= 113;
    public static final int TID_HOW_TO_PLAY_SCORING_DESC			= 114;
    public static final int TID_CONTROLS_PAUSE		= 115;
    public static final int TID_CONTROLS_PAUSE_DESC		= 116;

    public static final int TID_HEADER_CONTROLS		= 117;
    public static final int TID_CONTROLS_JUMP		= 118;
    public static final int TID_CONTROLS_JUMP_DESC		= 119;
    public static final int TID_CONTROLS_POWERUPS		= 120;
    /**
     * TID_CONTROLS_POWERUPS_DESC is 122 while TID_MAX_SCROLLS_FOR_POWERUP takes 121, so this
     * description is not heading plus one; taking 120 + 1 would give the scroll text instead.
     */
    public static final int TID_CONTROLS_POWERUPS_DESC		= 122;

    public static final int TID_MAX_SCROLLS_FOR_POWERUP		= 121;
    public static final int TID_HEADER_SECRETS		= 123;
    public static final int TID_CONTROLS_DRAGON_SCROLLS			= 124;
    public static final int TID_CONTROLS_DRAGON_SCROLLS_DESC	= 125;
    public static final int TID_CONTROLS_DRAGON_SCROLLS_DESC_3_MODES			= 126;
    public static final int TID_SCROLL_ATTRACTOR_DESC	= 127;

    /**
     * Loading text at 128, then tips by element: earth 129 to 130, fire 131 to 132, water 133 to
     * 136, wind 137 to 140 and general 141 to 150. The wind tips are named 1, 2, 4 and 5 but have
     * contiguous ids, so a suffix is not an offset.
     */
    public static final int TID_LOADING		= 128;
    public static final int TID_LOADING_TIP_EARTH_1		= 129;
    public static final int TID_LOADING_TIP_EARTH_2		= 130;
    public static final int TID_LOADING_TIP_FIRE_1		= 131;
    public static final int TID_LOADING_TIP_FIRE_2		= 132;

    public static final int TID_LOADING_TIP_WATER_1		= 133;
    public static final int TID_LOADING_TIP_WATER_2		= 134;
    public static final int TID_LOADING_TIP_WATER_3		= 135;
    public static final int TID_LOADING_TIP_WATER_4		= 136;

    public static final int TID_LOADING_TIP_WIND_1		= 137;
    public static final int TID_LOADING_TIP_WIND_2		= 138;
    public static final int TID_LOADING_TIP_WIND_4		= 139;
    public static final int TID_LOADING_TIP_WIND_5		= 140;

    public static final int TID_LOADING_TIP_GENERAL_1		= 141;
    public static final int TID_LOADING_TIP_GENERAL_2		= 142;
    public static final int TID_LOADING_TIP_GENERAL_3		= 143;
    public static final int TID_LOADING_TIP_GENERAL_4		= 144;
    public static final int TID_LOADING_TIP_GENERAL_5		= 145;

    public static final int TID_LOADING_TIP_GENERAL_6		= 146;
    public static final int TID_LOADING_TIP_GENERAL_7		= 147;
    public static final int TID_LOADING_TIP_GENERAL_8		= 148;
    public static final int TID_LOADING_TIP_GENERAL_9		= 149;
    public static final int TID_LOADING_TIP_GENERAL_10		= 150;
    /**
     * The thousands separator is stored as a text, so digit grouping can differ per language.
     */
    public static final int TID_GEN_NUMBER_THOUSANDS_SEPARATOR = 151;
    
    /**
     * Demo-mode texts 152 to 158; 158 is the last included id, one below TEXT_COUNT.
     */
    public static final int TID_DEMO_START_MSG = 152;
	public static final int TID_DEMO_PLAY_COUNT = 153;
	public static final int TID_DEMO_EXPIRED_MSG = 154;
	public static final int TID_DEMO_END_MSG = 155;
	public static final int TID_GEN_SK_GET_IT = 156;
	public static final int TID_DEMO_NO_BROWSER = 157;
	public static final int TID_DEMO_DEMO = 158;
	
	// Texts not included in this build
	public static final int TID_TAF_MESSAGE = -2;
    /**
     * Every entry from here on is -2, so many names share one value, and a switch on ids cannot
     * have case labels for two of them without a duplicate-label compile error.
     */
    public static final int TID_TAF_TELL_A_FRIEND = -2;
    public static final int TID_GEN_STORY_HIGH_SCORE_3 = -2;
    public static final int TID_GEN_STORY_HIGH_SCORE_1 = -2;
    public static final int TID_GEN_STORY_HIGH_SCORE_2 = -2;
    public static final int TID_GMG_MULTI_LINK_CONFIRMATION = -2;
    public static final int TID_GMG_BB_APPWORLD = -2;
    public static final int TID_GEN_MUSIC = -2;
    public static final int TID_GEN_SOUNDS_MUTED = -2;
    public static final int TID_GEN_VIBRATION = -2;
    public static final int TID_GEN_VOLUME = -2;
    public static final int TID_GEN_SOUND_EFFECTS = -2;
    public static final int TID_GEN_SK_ERASE = -2;
    public static final int TID_GEN_SK_EDIT = -2;
    public static final int TID_HS_HIGH_SCORES = -2;
    public static final int TID_GMG_GET_MORE_GAMES = -2;
    public static final int TID_GEN_ABOUT_TEXT_2_IPHONE = -2;
    public static final int TID_GEN_ABOUT_TEXT_FREE_IPHONE = -2;
    public static final int TID_GEN_INVALID_ASPECT_RATIO = -2;
    public static final int TID_GEN_INVALID_ASPECT_RATIO_ALCATEL_OT606 = -2;
    public static final int TID_GEN_NOKIA_DISCLAIMER_SK_SKIP = -2;
    public static final int TID_GEN_NOKIA_DISCLAIMER_SCREEN = -2;
    public static final int TID_GEN_ACCELEROMETER_LABEL_TEXT = -2;
    public static final int TID_GAME_HIGH_SCORE_TABLE = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_SHORT_STANDARD_CHARGE = -2;
    public static final int TID_NETWORK_TERM_FREE_CHARGE = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_LONG_STANDARD_CHARGE = -2;
    public static final int TID_NETWORK_TERM_GET_MORE_GAMES_QUERY_VODAFONE_DE = -2;
    public static final int TID_NETWORK_TERM_GET_MORE_GAMES_QUERY_STANDARD_CHARGE = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_SHORT_THREE_UK_IT = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_LONG_THREE_UK_IT = -2;
    public static final int TID_NETWORK_TERM_CONNECTION_QUERY_SHORT_O2_UK = -2;
    public static final int TID_NETWORK_TERM_GET_MORE_GAMES_QUERY_O2_UK = -2;
    public static final int TID_NETWORK_TERM_GET_MORE_GAMES_QUERY_THREE_UK_IT = -2;
    
}
