/*
 * Collects the game's build-wide settings as public static final fields of one final class:
 * boolean feature switches, integer codes, offsets, speeds and colours, and a few strings. Every
 * field is a primitive or String set by a constant expression, so Java inlines each value into the
 * classes that read it. A changed value therefore takes effect only after those classes are
 * recompiled, and an if on a false switch lets the compiler leave out the code it guards. Several
 * groups declare a set of numeric codes plus a selecting field set to one of them, sometimes by
 * name and sometimes by a bare number. The class holds no mutable state and needs no call order.
 */
package com.talriro.androidmonk;

/**
 * Has no methods and no instance fields; code reads each value as Statics.NAME, and the compiler
 * copies the value into the reading class rather than looking it up at run time.
 */
public final class Statics {


	/**
	 * Belongs to a screen-shape set with PORTRAIT 2, SQUARE 3, LANDSCAPE 4 and WIDE_LANDSCAPE 5
	 * further down. Those numbers are also used by the alignment codes BOTTOM 1, TOP 2, RIGHT 3,
	 * LEFT 4 and CENTER 5, so a bare value cannot tell which set it came from; keep the two sets
	 * in separate fields.
	 */
	public static final int HIGH_PORTRAIT = 1;
	public static final boolean HIDE_CANVAS_IN_MOBILE_LEAGUE = false;
	public static final boolean USE_CHANGING_SCREEN_SIZE = false;

	/**
	 * These screen switches are plain booleans and are not tied to the sizes further down:
	 * REAL_SCREEN_WIDTH and REAL_SCREEN_HEIGHT and the LETTER_BOX_SCREEN sizes are each 100
	 * whatever these flags say, so turning a flag on leaves those numbers unchanged.
	 */
	public static final boolean USE_REAL_SCREEN_SIZE = false;
	public static final boolean USE_LETTER_BOX = false;
	public static final boolean USE_ROTATING_SCREEN = false;
	public static final boolean REAL_WIDTH_HEIGHT_AT_PORTRAITSCREEN = false;


	/**
	 * A bare 0 that equals NO_3D in the 3D set further down, where M3G is 2. As a literal it does
	 * not follow the name, so renumbering NO_3D would leave this at 0.
	 */
	public static final int USED_3D_API = 0;
	/**
	 * Holds the four-letter text "null", not a null reference, as do several String settings
	 * below, among them USE_DAVINCI_IMAGE_FORMAT, PROGUARD_DCHOC_OPTIONS, BUILD_OPTIONS,
	 * MASTER_PROFILE and PACKAGER_PROFILE. A test for "no value" must use equals("null");
	 * comparing with == null is always false for these fields.
	 */
	public static final String ADDITIONAL_PARAMETER_FOR_MICROJOCS_EMU = "null";


	public static final boolean USE_OPTIMIZED_TEXT_PACKING = false;

	/**
	 * USE_ANDROID, USE_IPHONE_LITE and the later USE_IPHONE are separate booleans; none is
	 * computed from another, so each must be set on its own when the target changes.
	 */
	public static final boolean USE_ANDROID = true;

	public static final boolean USE_IPHONE_LITE = false;

	/**
	 * Face, size and style codes carry the same numbers as the MIDP Font constants of the same
	 * names: faces 0, 32 and 64, sizes 8 for small, 0 for medium and 16 for large. Medium is
	 * therefore the zero value, so a size field left at 0 reads as medium, not as unset.
	 */
	public static final int FONT_FACE_SYSTEM = 0;
	public static final int FONT_FACE_MONOSPACE = 32;
	public static final int FONT_FACE_PROPORTIONAL = 64;
	public static final int FONT_SIZE_SMALL = 8;
	public static final int FONT_SIZE_LARGE = 16;
	public static final int FONT_SIZE_MEDIUM = 0;

	/**
	 * Plain is 0 and bold is 1, so a plain style sets no bit and a bold style sets only the lowest
	 * bit.
	 */
	public static final int FONT_STYLE_BOLD = 1;
	public static final int FONT_STYLE_PLAIN = 0;

	/**
	 * The menu and soft-key font settings below each pick a value from the groups above by name,
	 * so changing a group constant moves every setting that names it. As set here the title is
	 * monospace, medium and bold; menu text is monospace, small and plain; soft keys are
	 * monospace, small and bold.
	 */
	public static final int MENU_TITLE_FONT_SIZE = FONT_SIZE_MEDIUM;


	public static final int MENU_TITLE_FONT_FACE = FONT_FACE_MONOSPACE;


	/**
	 * Names FONT_SIZE_SMALL, so it resolves to 8; the soft-key size below resolves the same way,
	 * making menu text and soft-key labels share a size.
	 */
	public static final int MENU_TEXT_FONT_SIZE = FONT_SIZE_SMALL;


	public static final int MENU_TEXT_FONT_FACE = FONT_FACE_MONOSPACE;


	public static final int SOFT_KEY_FONT_SIZE = FONT_SIZE_SMALL;


	public static final int SOFT_KEY_FONT_FACE = FONT_FACE_MONOSPACE;


	/**
	 * Resolves to 1 through FONT_STYLE_BOLD, while the menu text style below resolves to 0, so
	 * title and body differ only in style and size, not in face.
	 */
	public static final int MENU_TITLE_FONT_STYLE = FONT_STYLE_BOLD;



	public static final int MENU_TEXT_FONT_STYLE = FONT_STYLE_PLAIN;


	public static final int SOFT_KEY_FONT_STYLE = FONT_STYLE_BOLD;



	/**
	 * The sound and pause switches from here on are independent booleans; no expression in the
	 * class joins them, so turning one on never changes another, even where two seem to describe
	 * the same behaviour.
	 */
	public static final boolean PRELOAD_SOUNDS            = true;
	public static final boolean DELAY_SOUNDS_ON_RESUME  = false;
	public static final boolean USE_YIELD_TO_INTERRUPT  = true;
	public static final boolean BUFFER_KEY_AND_APP_EVENTS = false;
	/**
	 * The only int in this block of switches; its value 1 is the number a reader receives, with
	 * the unit set by the code that reads it.
	 */
	public static final int INTERRUPTION_SLEEP_TIME       = 1;


	/**
	 * The play and skip switches for simultaneous effects are set opposite here, but nothing in
	 * the class keeps them opposite; both can be set true at once.
	 */
	public static final boolean PLAY_SIMULTANEOUS_SOUND_EFFECTS                  = true;
	public static final boolean SKIP_SIMULTANEOUS_SOUND_EFFECTS                  = false;
	public static final boolean SOFTKEY_EVENT_ON_KEY_RELEASED                    = false;
	public static final boolean PLAY_EMPTY_MIDI_AT_PAUSE                   = false;
	public static final boolean SLEEP_IN_ML_LOGIC_UPDATE                   = false;


	/**
	 * USE_SOUND_DURATION_FOR_LOOPING, SOUND_LOOPING_BUG and RESUME_MUSIC_AFTER_INTERRUPT are all
	 * true here and are read as three separate flags.
	 */
	public static final boolean USE_SOUND_DURATION_FOR_LOOPING             = true;
	public static final boolean SOUND_LOOPING_BUG                          = true;
	public static final boolean RESUME_MUSIC_AFTER_INTERRUPT               = true;


	public static final boolean PRELOAD_MULTIPLE_PLAYERS =                   false;
	/**
	 * Both STOP_SOUND_ON_PAUSE and STOP_SOUND_INSTEAD_OF_PAUSE_SOUND are true; they are separate
	 * fields, so one can change without the other.
	 */
	public static final boolean STOP_SOUND_ON_PAUSE                        = true;

	public static final boolean STOP_SOUND_INSTEAD_OF_PAUSE_SOUND          = true;
	public static final boolean FORCE_RESUMING_ON_SHOW_NOTIFY              = false;


	public static final boolean SKIP_SOUNDS_AFTER_PAUSE_UNTIL_KEY_PRESS = false;
	public static final boolean SLOW_RECORD_STORE_HANDLING = false;

	public static final boolean MINIMIZE_ON_SYS_NOTIFICATION = false;

	public static final boolean SKIP_FIRST_HIDE_NOTIFY_PAUSE                     = false;
	public static final boolean DISABLE_HIDE_NOTIFY_PAUSE                        = false;

	public static final boolean PLAY_EMPTY_SOUND_TO_STOP                   = false;

	public static final boolean STOP_SOUND_ON_RESUME                       = false;


	/**
	 * SUPPORTS_MMS_MESSAGES and USE_THREAD_FOR_MMS are false, and USE_MMS_MESSAGES further down is
	 * false as well; the three are declared apart and share no expression.
	 */
	public static final boolean SUPPORTS_MMS_MESSAGES                      = false;


	public static final boolean USE_THREAD_FOR_MMS =                          false;


	/**
	 * SOUND_WAV, SOUND_MIDI_OTT and SOUND_MP3 belong to the sound-format codes completed further
	 * down, SOUND_MIDI 1 through SOUND_MIDI_MP3 12, where each format has its own number;
	 * SOUND_FORMAT picks one of them.
	 */
	public static final int SOUND_WAV = 6;

	public static final int SOUND_MIDI_OTT   = 9;

	public static final int SOUND_MP3        = 11;


	public static final boolean USE_FUN_DELIVERY_WITH_GMG = false;


	/**
	 * ENABLE_IMAGE_ICONS here and ENABLE_DAVINCI_ICONS further down are both true and separate;
	 * switching one off leaves the other on.
	 */
	public static final boolean ENABLE_IMAGE_ICONS = true;

	public static final boolean ENABLE_DAVINCI_SCROLL_ARROWS = true;
	public static final boolean SLEEP_AFTER_PLATFORM_REQUEST = false;

	public static final boolean IGNORE_END_OF_MEDIA_EVENTS                  = false;


	public static final boolean USE_CONTROLLER = false;
	/**
	 * The USED_..._IMPLEMENTATION strings hold plain names, not class references, so the compiler
	 * checks nothing against them; a misspelled name is not caught at build time.
	 */
	public static final String USED_SOUND_IMPLEMENTATION =                    "MMAPISound";

	public static final String USED_VIBRA_IMPLEMENTATION = "MIDP2Vibra";


	public static final boolean USE_CHEAT_CODE = false;


	public static final boolean REMOVE_THUNDER_EFFECT = false;


	public static final boolean REMOVE_EXCLAMATION_ANIM = false;
	public static final boolean USE_HORIZONTAL_SCROLL_ARROWS = false;

	/**
	 * A String even though it carries the USE_ prefix the boolean switches use; it holds the text
	 * "null", so it cannot appear in a boolean condition.
	 */
	public static final String USE_DAVINCI_IMAGE_FORMAT = "null";
	public static final boolean DAVINCI_HEAP_LOADING = true;
	public static final boolean DAVINCI_PACK_IMAGES = true;


	/**
	 * A four-character String, not an int; code needing a number from it has to parse it.
	 */
	public static final String DAVINCI_COLOR_BIT_DEPTH =                      "6666";

	/**
	 * Set apart from USED_PAYMENT_MANAGER further down, which names PAYMENT_MANAGER_NONE; neither
	 * value is computed from the other.
	 */
	public static final boolean USE_GOOGLE_IN_APP_PURCHASE                   = true;


	public static final boolean DEBUG_USE_RECORD_STORE                       = false;


	public static final boolean EXIT_ON_PLATFORM_REQUEST                     =  false;

	public static final boolean PAUSE_ON_PLATFORM_REQUEST                    =  false;


	public static final boolean CALL_GET_DURATION_WHILE_PLAYING_MUSIC        = false;

	public static final boolean USE_TITLE_LOGO                               = true;
	public static final boolean SHOW_FPS                                     = false;


	public static final boolean USE_DOJA_API                 =  false;



	public static final boolean TEXT_CACHING                 =  false;


	public static final boolean RESOURCE_CACHING             =  false;

	/**
	 * USED_HIGH_SCORE_MANAGER further down is computed from this flag: 1 when true, 2 when false,
	 * so with false here it is 2.
	 */
	public static final boolean USE_MOBILE_LEAGUE            =  false;

	public static final boolean USE_GAME_SERVER              =  false;

	public static final boolean USE_IPHONE                   = false;

	public static final boolean ENABLE_LG_TNB_WRAPPER        = false;

	public static final boolean PAD_SOFTKEY_WITH_BLANK       =  false;

	/**
	 * TEXT_CACHING, RESOURCE_CACHING and IMAGE_CACHING are all false and independent; the
	 * pack-size limits MAX_TEXT_PACK_SIZE 20 and MAX_RESOURCE_PACK_SIZE 100 further down keep
	 * their values whatever these say.
	 */
	public static final boolean IMAGE_CACHING                =  false;


	public static final boolean WAIT_ON_UPDATE =          false;

	public static final boolean REMOVE_DISPLAYABLE_FULLY = false;


	public static final boolean USE_NEW_STYLE_VODAFONE_EMBEDS = true;


	/**
	 * USE_GRADIENT and ENABLE_BACKGROUND_GRADIENT further down are both true and independent; each
	 * gradient uses a start colour, an end colour and a slide height of 2 declared later.
	 */
	public static final boolean USE_GRADIENT =                                true;


	public static final boolean KEYPRESS_STARVATION_FIX =                     false;
	public static final boolean CONNECTION_KEEPALIVE =                        false;

	public static final boolean ENABLE_RIM_APP_WORLD_IMPL = false;


	public static final boolean ON_BACKLIGHT_WITH_EVERY_LOOP                = true;

	/**
	 * VOLUME_CONTROL_PROBLEMS true sits next to LANDSCAPE_MODE_NOT_SUPPORTED true; the second
	 * agrees with MIDLET_APP_ORIENATION naming the portrait-only value 2 further down.
	 */
	public static final boolean VOLUME_CONTROL_PROBLEMS = true;
	public static final boolean STOP_ON_EVENT =                          false;
	public static final boolean LANDSCAPE_MODE_NOT_SUPPORTED  =          true;


	public static final boolean USE_NOKIA_DISCLAIMER = false;


	public static final boolean USE_LINK_IMAGES_IN_GMG = false;


	public static final boolean FIX_MIDP2_GETRGB_BUG                         = false;


	public static final boolean USE_ALPHA_IMAGES = true;

	/**
	 * A bare 0, which equals MOUSE_NONE further down (MOUSE_DCHOC is 1); as a literal it is not
	 * tied to that name.
	 */
	public static final int USED_MOUSE_IMPLEMENTATION =                       0;
	public static final boolean USE_NOKIA_UI_API = false;


	public static final boolean DYNAMIC_APP_NAME_AND_ID                      =  false;

	public static final boolean DISABLE_DRAWING_OUTSIDE_VIEWPORT = false;

	public static final boolean PREFETCH_SOUNDS_ON_LOADING = true;


	public static final boolean USE_MAIN_MENU_ITEM_FOR_CONTROLLER           = false;


	public static final boolean USE_MENU_ITEM_FOR_LICENSE_MANAGER            = true;


	/**
	 * Holds the text "none", not null; the USED_GRAPHICS_IMPLEMENTATION, USED_FONT_IMPLEMENTATION
	 * and COMPRESSOR strings further down do the same, so a check for "no implementation" must
	 * compare with equals("none").
	 */
	public static final String USED_BACKLIGHT_IMPLEMENTATION = "none";


	public static final boolean USE_UNLOCKABLE_TRIAL = false;

	public static final boolean MOVE_FIRE_BG_LAYER_DOWN = false;


	public static final boolean USE_MOUSE_POINTER_IMAGE = false;


	/**
	 * USE_MANUAL_PAUSE true pairs with MANUAL_PAUSE_TIME 2000 further down only by name; neither
	 * value is derived from the other.
	 */
	public static final boolean USE_MANUAL_PAUSE                 = true;

	public static final boolean USE_EXIT_CONFIRMATION = true;


	public static final boolean REMOVE_FIRE_MODE = false;

	public static final boolean ENABLE_TITLE_BARS = true;
	public static final boolean ENABLE_TEXT_INPUT = false;
	public static final boolean REMOVE_RED_FLASH_AFTER_DEATH = false;

	public static final boolean REMOVE_FLOCK_BIRDS = false;
	/**
	 * Each speed constant stands alone with no shared base: FLOCKBIRDS_SPEED, DRAGON_SCROLL_SPEED,
	 * FALLING_DEBRIS_SPEED, FIRE_PROJECTILES_SPEED and FROG_SPEED are all 2, PIRANHA_SPEED is 3
	 * and the tornado speeds are 4 and 7, so changing one leaves the rest.
	 */
	public static final int FLOCKBIRDS_SPEED = 2;
	public static final boolean REMOVE_RAIN_EFFECT = false;


	public static final boolean REMOVE_EARTH_BREAKING_EFFECT = false;

	public static final boolean REMOVE_OBSTACLE_ROLLING_FIRE_BALL = false;
	public static final boolean REMOVE_INGAME_BG = false;

	public static final boolean REMOVE_MASTER_MONK = false;
	public static final boolean REMOVE_NEW_HIGHSCORE_BANNER = false;


	public static final boolean REMOVE_SFX_SOUNDS = false;


	public static final boolean DELAY_ON_SETTING_SOFTKEYS = true;


	public static final boolean USE_GAME_COMMUNITY_BLOCKING_CALLS = true;


	public static final boolean LEVEL_FACTORY_PLUGIN_DEBUG = false;


	public static final boolean USE_SONYERICSSON_EMBED = false;


	public static final boolean REMOVE_EARTH_MODE = false;
	public static final boolean REMOVE_WIND_MODE = false;
	public static final boolean REMOVE_SQUIRREL = false;



	public static final boolean LICENSE_MANAGER_MENU_ITEM_ON_TOP             =  true;


	/**
	 * An int step, unlike the boolean ENABLE_SMOOTH_TEXT_SCROLLING further down; the two are set
	 * on their own.
	 */
	public static final int TEXT_SCROLL_SPEED                                =  1;

	public static final boolean USE_CHOCOLATE_CLUB = false;


	public static final boolean REMOVE_DISPLAYABLE_IN_NETWORK_COMMUNICATIONS = false;
	public static final boolean USE_AFFINE_TEXTURE_3D = false;


	/**
	 * USE_SOUND and USE_SOUND_EFFECTS further down are both true and separate; turning off
	 * USE_SOUND does not change USE_SOUND_EFFECTS in this class.
	 */
	public static final boolean USE_SOUND                              =   true;

	public static final boolean USE_SUB_MENU_BG       =        true;


	public static final boolean REDUCE_MUSIC_FILES = false;

	/**
	 * Both are 100, so REAL_SCREEN_WIDTH × REAL_SCREEN_HEIGHT gives 10000, which has no link to
	 * PIXEL_COUNT just below.
	 */
	public static final int REAL_SCREEN_WIDTH                                = 100;
	public static final int REAL_SCREEN_HEIGHT                               = 100;

	/**
	 * A fixed count, not computed from the screen sizes above or from any other field.
	 */
	public static final int PIXEL_COUNT =                             384000;


	public static final String BOKU_SERVICE_ID = "PLACEHOLDER";

	public static final String PAYPAL_APP_ID = "PLACEHOLDER";
	public static final boolean TEST_PAYPAL = false;


	public static final boolean ENABLE_BLINKING_GET_THE_GAME_ITEM = false;
	public static final boolean DRAW_SOFTKEY_ICON = false;

	public static final boolean USE_SOUND_MUTED_NOTIFICATION_SCREEN          =  false;
	public static final boolean DRAW_BESTSCORE_AT_TOP_IN_LOADING_SCREEN      = false;

	public static final boolean USE_VODAFONE_TRIAL = false;

	public static final boolean USE_ZEEMOTE = false;


	public static final boolean SET_FULL_SCREEN_CLIP = false;


	public static final boolean ENABLE_SMOOTH_TEXT_SCROLLING = true;

	public static final boolean PASSIVE_MATRIX_DISPLAY = false;

	public static final boolean USE_SHORT_SMS_MESSAGE = false;


	public static final boolean LOWEST_SCORE_IS_THE_BEST = false;


	public static final boolean USE_ALA_CARTE_RESOURCE_LOADING = false;


	/**
	 * A bare 2, the same number as PORTRAIT in the screen-shape set and TOP in the alignment set;
	 * as a literal it follows neither name if those change.
	 */
	public static final int SCREEN_RATIO = 2;


	public static final boolean CLOSE_MAIN_LOOP_ON_PAUSE = false;


	public static final boolean ENABLE_NUMERIC_INPUT = false;
	public static final boolean ENABLE_PHONENUMBER_INPUT = false;
	public static final boolean ENABLE_USER_NAME_INPUT = false;


	public static final boolean REDUCE_OBSTACLES =                            false;
	public static final boolean REDUCE_PLAYER_ANIMATIONS =                    false;


	public static final boolean DISABLE_FREE_IMAGE_RESOURCES  = false;


	/**
	 * A bare 1, equal to VIRTUAL_KEYPAD_FULL further down. It is set apart from
	 * USE_VIRTUAL_KEYPAD, which is false, and from USED_VIRTUAL_KEYPAD_IMPLEMENTATION, which names
	 * the NONE value.
	 */
	public static final int USED_DEVICE_VIRTUAL_KEY_PAD = 1;

	public static final boolean USE_NETWORK_USAGE_TERMS   = false;

	public static final boolean USE_SPRINT_API = false;

	public static final boolean USE_THREAD_FOR_SMS = false;


	public static final boolean USE_BLACKBERRY_PHONE_LISTENER = false;


	public static final boolean USE_PAYPAL = true;
	/**
	 * Manager codes run 0 to 2 and product kinds 1 to 3, so product numbers reuse manager numbers:
	 * 2 is both PAYMENT_MANAGER_ANDROID and PAYMENT_PRODUCT_CONSUMABLE. Keep the two sets in
	 * separate fields.
	 */
	public static final int PAYMENT_MANAGER_NONE = 0;
    public static final int PAYMENT_MANAGER_APPLE_APP_STORE = 1;
    public static final int PAYMENT_MANAGER_ANDROID = 2;
 
    public static final int PAYMENT_PRODUCT_SUBSCRIPTION = 1;
    public static final int PAYMENT_PRODUCT_CONSUMABLE   = 2;
    public static final int PAYMENT_PRODUCT_NONCONSUMABLE= 3;
    
    /**
     * Names PAYMENT_MANAGER_NONE, so it stays on that choice even if the number behind the name
     * changes. It is set apart from USE_PAYPAL, USE_FORTUMO_PAYMENT and
     * USE_GOOGLE_IN_APP_PURCHASE, all of which are true.
     */
    public static final int USED_PAYMENT_MANAGER = PAYMENT_MANAGER_NONE;


	/**
	 * Two integers in one String, split by a comma with no space. Reading them takes a split at
	 * the comma and a parse of each part; a space after the comma would make Integer.parseInt
	 * throw NumberFormatException on the second part.
	 */
	public static final String RESOLUTION = "120,130";


	public static final boolean USE_SIEMENS_SMS                              = false;

	public static final boolean USE_DYNAMIC_LANGUAGE_CHANGE                  =  true;

	public static final boolean USE_FREE_TRIAL                               =  true;


	public static final boolean HAS_SPRITE_BUG_3D = false;
	public static final boolean USE_TIMER_FOR_LICENSE_MANAGER                = true;

	public static final boolean USE_LOADING_BAR_FOR_RECORD_STORE              =  false;
	public static final boolean USE_CALL_SERIALLY                            =  false;
	public static final boolean SYNCHRONIZED_CALL_SERIALLY                   =  true;
	public static final boolean ENABLE_INPUT_ITEMS                           =  false;
	public static final boolean REMOVE_SCROLL_CONVERTER_POWERUP = false;


	/**
	 * Colours in this class are 24-bit 0xRRGGBB values whose top byte is zero, written either in
	 * hex or in decimal. For example TITLE_BAR_COLOR 0xCCCCFF is 13421823 in decimal, and its
	 * gradient end 0x9999FF lowers only the red and green bytes.
	 */
	public static final int TITLE_BAR_COLOR             = 0xCCCCFF;
	public static final int TITLE_BAR_GRADIENT_COLOR                = 0x9999FF;


	public static final boolean USE_EXTRA_MUSIC_FILES =                       false;

	/**
	 * PAYMENT_USE_SANDBOX true is read on its own; USED_PAYMENT_MANAGER names
	 * PAYMENT_MANAGER_NONE, and nothing in the class links the two.
	 */
	public static final boolean PAYMENT_USE_SANDBOX = true;


	/**
	 * A bare 2, which equals APP_ORIENTATION_PORTRAIT_ONLY among the orientation codes further
	 * down (0 both, 1 landscape only, 2 portrait only). It agrees with
	 * LANDSCAPE_MODE_NOT_SUPPORTED true and PORTRAIT_MODE_NOT_SUPPORTED false.
	 */
	public static final int MIDLET_APP_ORIENATION = 2;

	public static final boolean HIDE_CANVAS_ON_PLATFORM_REQUEST =             false;

	public static final boolean DISABLE_PROJECTILE_FIREBALL = false;

	/**
	 * A bare 1, equal to RENDERING_PLATFORM_MIDP2 in the set further down that runs 0 to 5. That
	 * set gives M3G the number 4, while the 3D-API set gives M3G the number 2, so the two M3G
	 * values must not be swapped.
	 */
	public static final int USED_RENDERING_PLATFORM =                         1;


	/**
	 * Six two-letter language codes joined by hyphens: English, French, Italian, German, Spanish
	 * and Portuguese. Splitting on "-" yields the six codes in this order, and adding a language
	 * means adding a code and a hyphen.
	 */
	public static final String BUILD_LANGUAGES              = "en-fr-it-de-es-pt";


	public static final boolean SUPPORTS_BLUETOOTH = false;


	/**
	 * DEBUG is false while DEBUG_ASSERTIONS, DEBUG_EXCEPTIONS and DEBUG_TOOLKIT further down are
	 * true; none is computed from DEBUG, so switching DEBUG does not switch them.
	 */
	public static final boolean DEBUG = false;
	public static final boolean USE_SMALL_GAME_LOGO = false;

	/**
	 * A String, not a number; comparing versions needs parsing, because comparing such strings as
	 * text gives the wrong order for a value such as "1.10".
	 */
	public static final String BUILD_TARGET =                                 "1.4";


	public static final boolean USE_GENERIC_DEATH_ANIMATIONS = false;
	public static final boolean ENABLE_CLASS_INLINING = false;


	public static final boolean ENABLE_DAVINCI_ICONS = true;


	public static final boolean ENABLE_BACKGROUND_GRADIENT = true;

	public static final boolean USE_STATIC_INGAME_BG = false;

	/**
	 * Agrees with USE_MIDP2 true and with midpapi20.jar in CLASSPATH; CLDC_PROFILE further down
	 * holds its own profile text.
	 */
	public static final String MIDP_PROFILE =                                 "MIDP-2.0";

	public static final int IPHONE_PLAY_MENU_Y_OFFSET                        = 0;


	public static final boolean USE_GRAPHICAL_FONT = true;

	public static final boolean USE_SHORT_SK_GREEK_AS_ENGLISH =               false;


	public static final boolean LOAD_SOUNDS_AT_INITIAL_SCREEN = true;

	public static final boolean ENABLE_ITEM_SCROLLING = true;

	public static final boolean SKIP_LOOP_AFTER_KEY_EVENT =                   true;


	public static final boolean RESOURCE_STREAM_MEMORY_LEAK                  =  false;


	public static final boolean DRAW_NORMAL_FONT_FOR_SCROLL = false;
	public static final boolean DRAW_NORMAL_FONT_FOR_SCORE = false;

	public static final boolean USE_LOADING_GFX = true;


	public static final boolean PLAY_MUSIC_AND_EFFECTS_SIMULTANEOUSLY = true;


	public static final boolean INCREASE_GAP_BETWEEN_OBSTACLES               =  true;


	public static final String MIDLET_ICON = "64x64x12";
	public static final String DAVINCI_COLOR_CORRECTION =                     "null";
	public static final String DAVINCI_TEXTURE_SIZE =                         "null";

	public static final boolean USE_MIDP2 = true;



	/**
	 * Five jar names split by semicolons with no paths or spaces; splitting on ";" gives five
	 * entries. BOT_CLASSPATH below uses the same form with two entries.
	 */
	public static final String CLASSPATH =                                    "cldcapi10.jar;midpapi20.jar;mmapi.jar;wma11.jar;jsr184.jar";

	public static final String BOT_CLASSPATH =                                "j2me2android.jar;android.jar";


	public static final boolean ENABLE_SUB_MENUS = false;

	public static final boolean ENABLE_TABLE_ITEMS = false;


	public static final boolean USE_DOUBLE_BUFFERING =                        false;

	public static final boolean USE_PLATFORM_REQUEST =                        true;


	public static final int SOUND_POPUP_BOX_WIDTH_OFFSET                     =  0;
	public static final int SOUND_POPUP_BOX_HEIGHT_OFFSET                    =  0;

	public static final int HUD_SCROLL_Y_OFFSET                              =   2;
	public static final int DRAGON_SCROLL_Y_OFFSET                           =   0;

	public static final int INITIAL_PANIC_Y_OFFSET                           =   0;


	/**
	 * The size of the score list; with LOWEST_SCORE_IS_THE_BEST false, a higher score is the
	 * better one.
	 */
	public static final int MAX_NUMBER_OF_SCORES                              =  5;


	public static final boolean USE_MIDDLE_SOFTKEY =                          false;


	public static final boolean USE_TRANSITION_EFFECTS = false;



	public static final boolean ENABLE_SLIDER_ITEMS = false;

	public static final boolean USE_NETWORK = true;


	public static final boolean FORCE_REDRAW =                               false;


	/**
	 * The SUPPORTS_ sound-control flags here are true, yet USE_SOUND_MASTER_VOLUME_CONTROL,
	 * USE_SOUND_CHANNEL_VOLUME_CONTROL and USE_SOUND_RATE_CONTROL further down are false. Each
	 * pair is set apart, so "supported" and "used" can differ.
	 */
	public static final boolean SUPPORTS_FULL_TOUCH                          =  true;
	public static final boolean SUPPORTS_ACCELEROMETER                       =  false;
	public static final boolean SUPPORTS_SOUND_MASTER_VOLUME_CONTROL         =  true;
	public static final boolean SUPPORTS_SOUND_CHANNEL_VOLUME_CONTROL        =  true;
	public static final boolean SUPPORTS_SOUND_RATE_CONTROL                  =  true;


	public static final boolean FIX_BROKEN_CLOCK_ON_MANUAL_PAUSE =            false;

	/**
	 * A plain int offset; like the other offset fields it is a number handed to the code that
	 * reads it, with no bounds checked here.
	 */
	public static final int TEXT_WIDTH_OFFSET = 50;
	public static final boolean USE_PACKAGER_DROPPABLE_CONTENT = false;


	public static final boolean ENABLE_EXTENDED_ITEM_PARAMETERS =             false;


	public static final boolean REMOVE_SCROLL_POPUP_FOR_BG = false;
	public static final String PROGUARD_DCHOC_OPTIONS = "null";


	public static final boolean FIX_FPS_ISSUE                                = false;


	/**
	 * The alignment codes are spread out: BOTTOM 1, TOP 2, RIGHT 3, LEFT 4 and CENTER 5 further
	 * down. SOFTKEY_POSITION 1 equals BOTTOM, and both LETTERBOX_SCREEN positions equal CENTER at
	 * 5, each written as a bare number.
	 */
	public static final int BOTTOM = 1;
	/**
	 * Both icon sizes are 0, as are the right soft-key touch offsets below, so adding any of them
	 * to a size or position changes nothing until they are set.
	 */
	public static final int VIRTUAL_KEY_ICON_WIDTH                                = 0;
	public static final int VIRTUAL_KEY_ICON_HEIGHT                                = 0;
	public static final int RIGHT_SOFTKEY_TOUCH_WIDTH_OFFSET                 = 0;
	public static final int RIGHT_SOFTKEY_TOUCH_HEIGHT_OFFSET                = 0;



	public static final int LEFT = 4;
	public static final int TOP = 2;


	public static final int HOME_CONFIRMATION_HEIGHT_OFFSET                 = 0;

	public static final int SOUND_CONFIRMATION_HEIGHT_OFFSET                = 0;
	public static final int RIGHT = 3;
	public static final int EXIT_CONFIRMATION_HEIGHT_OFFSET                 = 0;



	public static final int RESET_CONFIRMATION_HEIGHT_OFFSET                = 0;


	public static final boolean KEEP_IMAGE_FILE_EXTENSIONS =                  false;
	public static final boolean KEEP_SOUND_FILE_EXTENSIONS =                  true;


	/**
	 * Selected by name: USED_FACEBOOK_CONNECTION names FACEBOOK_CONNECTION_EMPTY, so it resolves
	 * to 0 and follows that name if it is renumbered.
	 */
	public static final int FACEBOOK_CONNECTION_EMPTY                        = 0;
	public static final int FACEBOOK_CONNECTION_DCHOC                        = 1;
	public static final int USED_FACEBOOK_CONNECTION =                        FACEBOOK_CONNECTION_EMPTY;

	public static final String USED_GRAPHICS_IMPLEMENTATION =                 "none";
	public static final String USED_FONT_IMPLEMENTATION =                     "none";
	public static final String USED_RESOURCE_IMPLEMENTATION =                 "Resource";
	public static final int PRELOAD_HEAP_SIZE =                               0;
	public static final String OBFUSCATOR =                                   "proguard";
	public static final boolean SKIP_OBFUSCATION =                            false;
	public static final String OBFUSCATOR_OPTIONS = "-keepclasseswithmembers public class * extends DChocMIDlet; -overloadaggressively; -dontusemixedcaseclassnames; -allowaccessmodification; -defaultpackage";
	public static final String COMPRESSOR =                                   "none";
	public static final String BUILD_OPTIONS =                                "null";



	public static final String MIDLET_ICON_FILE_NAME =                        "icon.png";
	/**
	 * Both controller thresholds are 200 and USE_CONTROLLER is false; USED_CONTROLLER further down
	 * is 0.
	 */
	public static final int CONTROLLER_THRESHOLD_OFF =                        200;
	public static final int CONTROLLER_THRESHOLD_ON =                         200;

	public static final int OFFSET_X_ASPECT_NOT_SUPPORTED                   = 0;

	public static final String MASTER_PROFILE =                              "null";


	/**
	 * Holds the text "null", while the boolean switch beside it is false; the two are read apart.
	 */
	public static final String DISABLE_GRAPHICAL_FONT_FROM_LANGS             = "null";
	public static final boolean DISABLE_GRAPHICAL_FONT_FROM_SPECIFIC_LANGS   = false;


	/**
	 * Digit keys take consecutive numbers, KEYCODE_KEY_n = 7 + n, so KEYCODE_KEY_5 is 12 and
	 * KEYCODE_KEY_9 is 16; this matches Android's KeyEvent digit codes.
	 */
	public static final int KEYCODE_KEY_0                                     =  7;
	public static final int KEYCODE_KEY_1                                     =  8;
	public static final int KEYCODE_KEY_2                                     =  9;
	public static final int KEYCODE_KEY_3                                     =  10;
	public static final int KEYCODE_KEY_4                                     =  11;
	public static final int KEYCODE_KEY_5                                     =  12;
	public static final int KEYCODE_KEY_6                                     =  13;
	public static final int KEYCODE_KEY_7                                     =  14;
	public static final int KEYCODE_KEY_8                                     =  15;
	public static final int KEYCODE_KEY_9                                     =  16;

	/**
	 * Letter-group and text keys reuse the digit, star and pound numbers: WHITESPACE equals KEY_0
	 * at 7, ABC through WXYZ equal KEY_2 through KEY_9 at 9 to 16, SYMBOL equals KEYCODE_KEY_STAR
	 * at 17, and UPPER_CASE equals KEYCODE_KEY_POUND at 18. Java rejects two equal constants as
	 * separate case labels in one switch, and an equality test cannot tell them apart.
	 */
	public static final int KEYCODE_KEY_UPPER_CASE                            =  18;
	public static final int KEYCODE_KEY_WHITESPACE                            =  7;
	public static final int KEYCODE_KEY_ABC                                   =  9;
	public static final int KEYCODE_KEY_DEF                                   =  10;
	public static final int KEYCODE_KEY_GHI                                   =  11;
	public static final int KEYCODE_KEY_JKL                                   =  12;
	public static final int KEYCODE_KEY_MNO                                   =  13;
	public static final int KEYCODE_KEY_PQRS                                  =  14;
	public static final int KEYCODE_KEY_TUV                                   =  15;
	public static final int KEYCODE_KEY_WXYZ                                  =  16;
	public static final int KEYCODE_KEY_SYMBOL                                = 17;
	/**
	 * Up, down, left and right take 19 to 22, and KEYCODE_ACTION_KEY further down takes 23; these
	 * match Android's D-pad key codes.
	 */
	public static final int KEYCODE_KEY_UP                                    =  19;
	public static final int KEYCODE_KEY_DOWN                                  =  20;
	public static final int KEYCODE_KEY_LEFT                                  =  21;
	public static final int KEYCODE_KEY_RIGHT                                 =  22;


	/**
	 * With USE_MOBILE_LEAGUE false the conditional picks 2, and the whole expression is still a
	 * constant, so readers inline 2. It is separate from USE_HIGH_SCORE_MANAGER further down,
	 * which is false.
	 */
	public static final int USED_HIGH_SCORE_MANAGER                                    = USE_MOBILE_LEAGUE? 1:2;


	/**
	 * USE_LICENSE_MANAGER is true, and USED_LICENSE_MANAGER further down is 100, a number outside
	 * the small code sets declared in this class.
	 */
	public static final boolean USE_LICENSE_MANAGER = true;

	public static final boolean USE_SAMSUNG_SMS = false;


	public static final boolean USE_TELL_A_FRIEND                            =  false;


	public static final boolean FIX_FREE_3D_WORLD = false;


	public static final boolean FORCE_GRAPHICAL_FONT =                        false;


	public static final boolean REDUCE_PLATFORM_TYPE_IN_WATER = false;


	public static final boolean USE_BACKLIGHT =                               false;
	public static final boolean UNPACK_ALL_RESOURCES = false;


	public static final boolean ENABLE_LOCALIZED_TEXT_INPUT = false;
	public static final boolean PREVIEW =                                      false;


	public static final boolean USE_DISABLING_SOFTKEY_DRAWING = false;

	public static final boolean USE_BUTTON_SOFTKEYS =                         true;
	public static final boolean USE_GRAPHICAL_MENU_BLINK_FONT = true;

	public static final boolean USE_BUTTON_FOR_SOFTKEYS =                     false;
	public static final boolean USE_LEFT_SK_AS_DEFAULT =                      true;
	public static final boolean USE_SHORT_SOFTKEY_LABELS = false;
	/**
	 * Equal to SOFT_KEY_MARGIN 2 further down, but the two are separate fields; changing one
	 * leaves the other at 2.
	 */
	public static final int SOFT_BUTTON_MARGIN_OFFSET = 2;


	/**
	 * Each screen margin has a matching _OFFSET field at 0: the X margin is 20, the Y margin 40,
	 * and a zero offset adds nothing to either.
	 */
	public static final int SCREEN_X_MARGIN                                  = 20;
	public static final int SCREEN_Y_MARGIN                                  = 40;
	public static final int SCREEN_Y_MARGIN_OFFSET                           = 0;
	public static final int SCREEN_X_MARGIN_OFFSET                           = 0;


	public static final boolean SOFTKEY_REMOVAL_FIX = false;
	public static final int INGAME_POPUP_BOX_HEIGHT_OFFSET                   = 0;
	public static final int INGAME_POPUP_BOX_WIDTH_OFFSET                    = 0;


	public static final boolean PAUSE_ON_SHOW_NOTIFY                            =  false;


	public static final boolean USE_ALCATEL_OT606_SCREEN_ASPECT = false;

	public static final int HEAP_LIMIT =                                      100000;


	/**
	 * The input-box colours come in active and inactive pairs for inner border, border and
	 * background; for example the active background 0xFFFFFF is white, while the inactive one,
	 * 0xB0B0B0, is grey.
	 */
	public static final int INPUT_BOX_ACTIVE_INNER_BORDER_COLOR  =   0xFF9000;
	public static final int INPUT_BOX_INACTIVE_INNER_BORDER_COLOR = 0x333333;
	public static final int INPUT_BOX_ACTIVE_BORDER_COLOR = 0xA00000;
	public static final int INPUT_BOX_INACTIVE_BORDER_COLOR = 0xFFFFFF;

	public static final int INPUT_BOX_ACTIVE_BACKGROUND_COLOR = 0xFFFFFF;
	public static final int INPUT_BOX_INACTIVE_BACKGROUND_COLOR = 0xB0B0B0;

	/**
	 * Same colour as SOFTKEY_AREA_BACKGROUND_COLOR 16777215 further down, since 0xFFFFFF is
	 * 16777215; they are two fields, so changing one leaves the other.
	 */
	public static final int SOFTKEY_COLOR =                                 0xffffff;

	/**
	 * Beside the constant expression of DISCLAIMER_DISPLAY_TIME below, which folds to 10000, this
	 * is half that value, in the same unit if both are read the same way.
	 */
	public static final int TITLE_DURATION = 5000;



	public static final int MAIN_MENU_FIRST_ITEM_POS_Y =                      300;
	public static final int MAIN_MENU_GTG_POS_Y =                             8;


	public static final int OK_CANCEL_ICON_Y_POSITION_RESULTSCRN = 0;

	public static final boolean MENU_ARROW_TOUCH_FIX = false;


	public static final int SOFTKEY_ADJUSTMENT_ACCORDING_TO_DEVICE = 0;


	public static final int INITIAL_DELTA_TIME = 0;

	public static final boolean USE_LEVEL_FACTORY = false;

	public static final boolean USE_GMG_MULTI_LINK_FLOW = false;
	public static final boolean USE_GMG_LINK_ASSETS = false;

	/**
	 * These implementation codes 0 to 2 overlap the keypad-mode codes at the end of the class
	 * (NONE 0, FULL 1, NAVIGATIONKEY 2), so 2 means ANDROID in one set and NAVIGATIONKEY in the
	 * other.
	 */
	public static final int VIRTUAL_KEYPAD_IMPLEMENTATION_NONE = 0;
	public static final int VIRTUAL_KEYPAD_IMPLEMENTATION_DCHOC = 1;
	public static final int VIRTUAL_KEYPAD_IMPLEMENTATION_ANDROID = 2;

	public static final int USED_VIRTUAL_KEYPAD_IMPLEMENTATION = VIRTUAL_KEYPAD_IMPLEMENTATION_NONE;
	public static final boolean USE_TOUCH_SCREEN =                            true;

	/**
	 * A class name held as text; USE_TOUCH_SCREEN true and SUPPORTS_FULL_TOUCH true sit beside it
	 * as separate flags.
	 */
	public static final String USED_CANVAS_IMPLEMENTATION =                   "MIDP2TouchScreenCanvas";

	public static final boolean USE_SOUND_RATE_CONTROL = false;
	public static final int MAX_TEXT_PACK_SIZE =                              20;
	public static final int MAX_RESOURCE_PACK_SIZE =                          100;


	/**
	 * The same numbers as LG_TNB_DEMO_TIME 60 and LG_TNB_DEMO_COUNT 5 further down, but declared
	 * on their own, so editing one pair does not change the other.
	 */
	public static final int DEMO_TIME_LIMIT               =  60;
	public static final int DEMO_PLAY_COUNT_LIMIT         =  5;


	public static final boolean USE_HYBRID_HIGHSCORES =                              true;

	public static final boolean ENABLE_ITEM_BLINK = true;

	public static final int USED_ACCELEROMETER_CONTROL_SCHEME = 0;


	public static final boolean SHOW_ONSCREEN_HEAP_USAGE = false;
	public static final boolean FIX_FONT_PROBLEM = false;


	public static final boolean FIX_SK_PLACEMENT_USING_EMPTY_SK = false;

	public static final boolean DO_GC_IN_EVERY_LOOP    = true;


    public static final boolean TRIVIAL_RECORDSTORE_ACT                              = false;
    public static final int ITEM_X_MARGIN = 4;
    public static final int ITEM_Y_MARGIN = 3;

	/**
	 * Written as 10 * 1000, a constant expression the compiler folds to 10000 and inlines into
	 * readers.
	 */
	public static final int DISCLAIMER_DISPLAY_TIME                      = 10 * 1000;

	public static final boolean SWIPE_TOUCH_MENU_SELECTION = false;

	public static final boolean NEGATIVE_SOFTKEY_NOT_VISIBLE = false;


	public static final int VODAFONE_MENU_X_MARGIN = 5;
	public static final int VODAFONE_MENU_Y_MARGIN = 6;
	public static final int VODAFONE_MENU_Y_OFFSET = 0;


	public static final int VIBRA_ENABLED_DURATION = 200;

	/**
	 * Negative like the left and right soft-key codes -6 and -7 further down, so it cannot collide
	 * with the positive character codes 48 and 49 used just below.
	 */
	public static final int KEY_CODE_MIDDLE_SOFTKEY =                         -5;
	/**
	 * KEY_CODE_SYMBOL 49 equals MIDP_KEY_CODE_NUM1, the character code of '1', and
	 * KEY_CODE_WHITESPACE 48 equals MIDP_KEY_CODE_NUM0, the code of '0'. They differ from
	 * KEYCODE_KEY_SYMBOL 17 and KEYCODE_KEY_WHITESPACE 7 above, which follow the other numbering.
	 */
	public static final int KEY_CODE_SYMBOL =                                 49;
	public static final int KEY_CODE_WHITESPACE =                             48;
	public static final boolean REVERSE_BRACKETS_IN_ARABIC_STRINGS =          false;

	public static final int INTRO_POPUP_Y_OFFSET = 0;

	public static final int ABOUT_TITLE_Y_OFFSET = 0;
	public static final int ABSOLUTE_JAR_SIZE_LIMIT = 51591967;
	public static final int ACCELEROMETER_ANALOG_RANGE_ANGLE = 45;
	/**
	 * The analog scheme is 0 and raw data is 1; USED_ACCELEROMETER_CONTROL_SCHEME is 0, while
	 * USE_ACCELEROMETER and SUPPORTS_ACCELEROMETER are both false.
	 */
	public static final int ACCELEROMETER_CONTROL_SCHEME_ANALOG_DIRECTIONS = 0;
	public static final int ACCELEROMETER_CONTROL_SCHEME_RAW_DATA = 1;
	public static final int ACCELEROMETER_DEVICE_MAX_ANGLE_VALUE = -1;
	public static final int ACCELEROMETER_ZERO_Y_ANGLE = 0;
	public static final String ADDITIONAL_SOURCE_FILE_FOLDER = "Aditional_Files/TouchScreen_profiles";
	/**
	 * The left soft key appears as -6 under three names, ALTERNATIVE_KEY_CODE_LEFT_SOFTKEY,
	 * KEY_CODE_LEFT_SOFTKEY and KEYCODE_LEFT_SOFTKEY, and the right as -7 under three. Changing
	 * one name leaves the other two unchanged.
	 */
	public static final int ALTERNATIVE_KEY_CODE_LEFT_SOFTKEY = -6;
	public static final int ALTERNATIVE_KEY_CODE_RIGHT_SOFTKEY = -7;
	/**
	 * A String holding a digit, not an int; compare it with equals, or parse it first to use it as
	 * a number.
	 */
	public static final String APPLICATION_ID = "4";
	/**
	 * Orientation codes 0 to 2; MIDLET_APP_ORIENATION above uses the bare 2, which matches
	 * APP_ORIENTATION_PORTRAIT_ONLY.
	 */
	public static final int APP_ORIENTATION_BOTH_LANDSCAPE_AND_PORTRAIT = 0;
	public static final int APP_ORIENTATION_LANDSCAPE_ONLY = 1;
	public static final int APP_ORIENTATION_PORTRAIT_ONLY = 2;
	/**
	 * Decimal 0xRRGGBB colours: 13434828 is 0xCCFFCC (204×65536 + 255×256 + 204), and the gradient
	 * end 10092441 is 0x99FF99. The gradient therefore lowers red and blue and keeps green at
	 * full.
	 */
	public static final int BACKGROUND_COLOR = 13434828;
	public static final int BACKGROUND_GRADIENT_COLOR = 10092441;
	public static final int BACKGROUND_GRADIENT_SLIDE_HEIGHT = 2;
	/**
	 * 255 is 0x0000FF, so only the blue byte is set.
	 */
	public static final int BORDER_COLOR = 255;
	public static final int CENTER = 5;
	public static final int CHAMELEON_ATTACK_DISTANCE = 240;
	public static final String CLDC_PROFILE = "CLDC-1.1";
	/**
	 * 16777215 is 0xFFFFFF, the largest 24-bit value; the selected-text background 9486550 is
	 * 0x90C0D6, and the text colour 0 is 0x000000.
	 */
	public static final int COLOR_BLANK_BACKGROUND = 16777215;
	public static final int COLOR_BLANK_SELECTED_TEXT_BACKGROUND = 9486550;
	public static final int COLOR_BLANK_TEXT = 0;
	public static final int CURRENT_YEAR = 2012;
	public static final int CUSTOM_SOFTKEY_AREA_HEIGHT = 0;
	public static final int DCHOC_PERFORMANCE = 24;
	public static final boolean DEBUG_ASSERTIONS = true;
	public static final boolean DEBUG_EXCEPTIONS = true;
	public static final boolean DEBUG_PROFILER = false;
	public static final boolean DEBUG_TOOLKIT = true;
	public static final boolean DEBUG_VERBOSE = false;
	public static final int DEFAULT_MENU_SCREEN_ALIGNMENT = 0;
	public static final int DEFAULT_SOUND_VOLUME = 50;
	public static final int DEFAULT_TEXT_SCREEN_ALIGNMENT = 0;
	public static final int DEFAULT_TITLE_BAR_ALIGNMENT = 1;
	public static final int DEVICE_ID = 0;
	public static final boolean DISABLE_MAIN_LOOP_PAUSING = false;
	public static final int DRAGON_SCROLL_SPEED = 2;
	public static final boolean ENABLE_ITEM_SPECIFIC_TITLE_BARS = false;
	public static final boolean ENABLE_SETTING_RECORD_STORE_READ_ONLY = true;
	public static final int FALLING_DEBRIS_SPEED = 2;
	public static final int FIRE_MODE_LEFT_WALL_X_POS = 0;
	public static final int FIRE_PROJECTILES_SPEED = 2;
	public static final boolean FIX_MBX_CHIP_3D_HEAP_BUG = false;
	/**
	 * 16776960 is 0xFFFF00. FONT_COLOR_TITLEBAR and FONT_COLOR_UNSELECTED share 14999889
	 * (0xE4E151), FONT_COLOR_TEXT 4785920 is 0x490700, and SELECTED_BACKGROUND_COLOR further down
	 * matches FONT_COLOR_BORDERS at 0xFFFF00.
	 */
	public static final int FONT_COLOR_BORDERS = 16776960;
	public static final int FONT_COLOR_LOADING_SCREEN = 0;
	public static final int FONT_COLOR_MENU_BLINK = 16777215;
	public static final int FONT_COLOR_SELECTION = 16580352;
	public static final int FONT_COLOR_SELECTION_BORDERS = 3938583;
	public static final int FONT_COLOR_TEXT = 4785920;
	public static final int FONT_COLOR_TEXT_BORDERS = 16044176;
	public static final int FONT_COLOR_TITLEBAR = 14999889;
	public static final int FONT_COLOR_UNSELECTED = 14999889;
	public static final int FONT_COLOR_UNSELECTED_BORDERS = 12079104;
	public static final boolean FREE_MENUS_IN_NETWORK_COMPONENTS = true;
	public static final int FROG_SPEED = 2;
	public static final int GMG_HEIGHT_OFFSET = 0;
	public static final int GTG_TEXT_ALLIGNMENT_X_OFFSET = 0;
	public static final int GTG_TEXT_ALLIGNMENT_Y_OFFSET = 0;
	public static final int IMAGE_SCALE_FACTOR = 2;
	public static final int INCREASE_MENU_UP_DOWN_ARROW_AREA = 0;
	public static final int INCREASE_TOUCH_SOFTKEY_AREA = 0;
	public static final int INGAME_POPUP_BOX_GAP = 0;
	public static final int INSTRUCTION_SUB_MENU_TITLE_Y_OFFSET = 0;
	public static final int INSTRUCTION_TEXT_CLIP_Y_OFFSET = 0;
	public static final int INSTRUCTION_TEXT_Y_OFFSET = 0;
	public static final int INTRO_POPUP2_Y_OFFSET = 0;
	public static final int INTRO_POPUP_TEXT_HEIGHT_OFFSET = 0;
	public static final int INTRO_POPUP_TEXT_Y_OFFSET = 20;
	public static final int INTRO_RELIC_X_OFFSET = 50;
	public static final int INTRO_SCREEN_HEIGHT_OFFSET = 100;
	public static final int IN_GAME_NON_SCROLL_POPUP_X_OFFSET = 0;
	public static final int IN_GAME_NON_SCROLL_POPUP_Y_OFFSET = 0;
	public static final int JAR_SIZE_LIMIT = 10000;
	public static final int JUMP_TUTORIAL_Y_OFFSET = 0;
	public static final int KEYCODE_ACTION_KEY = 23;
	/**
	 * Four keys share -11111: the green and red dial keys, back and clear. An equality test cannot
	 * tell them apart, and they cannot all be case labels in one switch.
	 */
	public static final int KEYCODE_GREEN_DIAL_KEY = -11111;
	public static final int KEYCODE_KEY_BACK = -11111;
	public static final int KEYCODE_KEY_CLEAR = -11111;
	public static final int KEYCODE_KEY_POUND = 18;
	public static final int KEYCODE_KEY_STAR = 17;
	public static final int KEYCODE_LEFT_SOFTKEY = -6;
	public static final int KEYCODE_RED_DIAL_KEY = -11111;
	public static final int KEYCODE_RIGHT_SOFTKEY = -7;
	/**
	 * Keypad types run 1 to 7 with one number each; KEYPAD_TYPE 1 is a bare number equal to
	 * KEYPAD_STANDARD.
	 */
	public static final int KEYPAD_3650 = 2;
	public static final int KEYPAD_7600 = 3;
	public static final int KEYPAD_BLACKBERRY = 5;
	public static final int KEYPAD_NO_NAVIGATION = 6;
	public static final int KEYPAD_NO_NUMBERS = 4;
	public static final int KEYPAD_QWERTY = 7;
	public static final int KEYPAD_STANDARD = 1;
	public static final int KEYPAD_TYPE = 1;
	public static final int KEY_CODE_BACK_KEY = -11;
	public static final int KEY_CODE_ERASE_KEY = -8;
	public static final int KEY_CODE_LEFT_SOFTKEY = -6;
	public static final int KEY_CODE_RIGHT_SOFTKEY = -7;
	/**
	 * Volume down and volume up are both 0, so a check against either matches a key code of 0, and
	 * the two cannot be told apart.
	 */
	public static final int KEY_CODE_VOLUME_DOWN = 0;
	public static final int KEY_CODE_VOLUME_UP = 0;
	public static final int LANDSCAPE = 4;
	/**
	 * As a percentage in int arithmetic, multiplying before dividing keeps precision: 130 * 75 /
	 * 100 gives 97, while 130 / 100 * 75 gives 75.
	 */
	public static final int LANDSCAPE_WIDTH_PERCENTAGE = 75;
	public static final int LETTERBOX_SCREEN_HORIZONTAL_POSITION = 5;
	public static final int LETTERBOX_SCREEN_VERTICAL_POSITION = 5;
	public static final int LETTER_BOX_SCREEN_HEIGHT = 100;
	public static final int LETTER_BOX_SCREEN_WIDTH = 100;
	public static final int LG_TNB_DEMO_COUNT = 5;
	public static final int LG_TNB_DEMO_TIME = 60;
	public static final int LOADING_MARGIN_Y_OFFSET = 0;
	public static final int LOADING_PATCH_HEIGHT_OFFSET = 0;
	public static final int LOADING_PRESS_5_Y_OFFSET = 0;
	public static final int LOADING_TEXT_Y_OFFSET = 0;
	public static final int LOCK_SCREEN_POPUP_Y_OFFSET = 0;
	/**
	 * M3G is 2 in the 3D set that starts at NO_3D 0 further down; RENDERING_PLATFORM_M3G is 4 in a
	 * different set.
	 */
	public static final int M3G = 2;
	public static final int M3G_DEPTH_OFFSET_3D = 3;
	public static final int MANUAL_PAUSE_TIME = 2000;
	public static final int MASCOT = 1;
	public static final int MASTER_MONK_X_OFFSET = 5;
	public static final int MASTER_MONK_Y_OFFSET = 0;
	public static final int MAX_IMAGE_HEIGHT = -1;
	public static final int MAX_IMAGE_WIDTH = -1;
	public static final int MENU_MODE_SELECTION_TOUCH_AREA_HEIGHT = 0;
	/**
	 * The MIDP key codes equal character codes: 48 is '0', 49 is '1', 35 is '#' and 42 is '*'. The
	 * digit codes therefore follow '0' + n, so NUM5 would be 53.
	 */
	public static final int MIDP_KEY_CODE_NUM0 = 48;
	public static final int MIDP_KEY_CODE_NUM1 = 49;
	public static final int MIDP_KEY_CODE_POUND = 35;
	public static final int MIDP_KEY_CODE_STAR = 42;
	public static final int MINIMUM_LOADING_TIME = 50;
	public static final int MOUSE_DCHOC = 1;
	public static final int MOUSE_NONE = 0;
	public static final int MOVE_MAIN_MENU_Y = -52;
	public static final int NO_3D = 0;
	public static final int OKICON_IN_RESULT_X_OFFSET = 20;
	public static final int OKICON_IN_RESULT_Y_OFFSET = -260;
	public static final boolean ONLY_PRESS5_AT_CONFIRMATION_SCREEN = false;
	public static final String PACKAGER_PROFILE = "null";
	public static final boolean PACK_MIDLET_SUITE = true;
	public static final int PERFORMANCE_3D = 0;
	public static final int PERFORMANCE_FLOAT = 4329;
	public static final int PIRANHA_SPEED = 3;
	public static final int PLAYER_POS_Y = 150;
	public static final int PLAYER_SPEED = 40;
	public static final int PORTRAIT = 2;
	public static final boolean PORTRAIT_MODE_NOT_SUPPORTED = false;
	public static final boolean PP_DEBUG_VERBOSE = false;
	public static final boolean PREVENT_PARTIALLY_VISIBLE_LINES = true;
	public static final int RELIC_SCREEN_HEIGHT_OFFSET = 20;
	public static final boolean REMOVE_ALL_RELIC_ICON = false;
	public static final boolean REMOVE_ARCANE_POWERUP = false;
	public static final boolean REMOVE_FALLING_DEBRIS = false;
	public static final boolean REMOVE_HUD_SCROLL_CONVERT_TO_POWER = false;
	public static final boolean REMOVE_INTRO_SCREEN = false;
	public static final boolean REMOVE_LOADING_BAR_ANIM = false;
	public static final boolean REMOVE_OBSTACLE_ALIGATOR = false;
	public static final boolean REMOVE_OBSTACLE_EARTH_ROLLING_STONE = false;
	public static final boolean REMOVE_OBSTACLE_FIRE_BARREL = false;
	public static final boolean REMOVE_OBSTACLE_FROG = false;
	public static final boolean REMOVE_OBSTACLE_LANTERN = false;
	public static final boolean REMOVE_OBSTACLE_PAGODAS = false;
	public static final boolean REMOVE_OBSTACLE_PIRANHA = false;
	public static final boolean REMOVE_OBSTACLE_TORNADO = false;
	public static final boolean REMOVE_RUSH_POWERUP = false;
	public static final boolean REMOVE_SCROLL_ATTRACTOR_POWERUP = false;
	public static final boolean REMOVE_SECRET_POWERUPS = false;
	public static final boolean REMOVE_SELECT_SOFTKEY = false;
	public static final boolean REMOVE_TAP_EFFECT = false;
	public static final boolean REMOVE_TIPS_IN_LOADING = false;
	/**
	 * Rendering platforms run 0 to 5 with one number each; USED_RENDERING_PLATFORM above is the
	 * bare 1, which matches RENDERING_PLATFORM_MIDP2.
	 */
	public static final int RENDERING_PLATFORM_ANDROID = 5;
	public static final int RENDERING_PLATFORM_DCHOC = 2;
	public static final int RENDERING_PLATFORM_M3G = 4;
	public static final int RENDERING_PLATFORM_MIDP2 = 1;
	public static final int RENDERING_PLATFORM_OPENGL = 3;
	public static final int RENDERING_PLATFORM_SIMPLE = 0;
	/**
	 * Starts and ends with a slash, so a file name goes on directly: "/assets/" + "icon.png" gives
	 * "/assets/icon.png" with no doubled or missing separator.
	 */
	public static final String RESOURCE_PATH = "/assets/";
	public static final int RESTART_CONFIRMATION_HEIGHT_OFFSET = 0;
	public static final int RESULT_SCREEN_POPUP_HEIGHT_OFFSET = 80;
	public static final int RETRY_CONFIRMATION_HEIGHT_OFFSET = 0;
	public static final boolean REVERSE_DIGITS_IN_ARABIC_STRINGS = false;
	public static final boolean REVERSE_PARENTHESES_IN_ARABIC_STRINGS = false;
	public static final boolean REVERSE_SOFTKEYS_IN_SYSTEM_COMPONENTS = false;
	public static final int SCORE_Y_OFFSET = 0;
	public static final int SCROLL_TUTORIAL_Y_OFFSET = 0;
	public static final int SECRET_POPUP_BOX_HEIGHT_OFFSET = 0;
	public static final int SECRET_SCREEN_ARROW_X_OFFSET = 0;
	public static final int SECRET_SCREEN_HEADER_Y_OFFSET = 0;
	public static final int SECRET_SCREEN_MARGIN_Y_OFFSET = 0;
	public static final int SELECTED_BACKGROUND_COLOR = 16776960;
	public static final boolean SET_SOUND_CONTROLS_ON_EVERY_LOOP = false;
	public static final boolean SHOW_SOUND_QUERY_ONCE = false;
	/**
	 * 65535 is 0xFFFF, the largest value a Java char holds. It does not fit in a short: a cast to
	 * short gives -1.
	 */
	public static final int SK_ID_EMPTY = 65535;
	/**
	 * SLEEP_TIME_AFTER_PLATFORM_REQUEST holds 300 while SLEEP_AFTER_PLATFORM_REQUEST is false; the
	 * number is separate from the switch.
	 */
	public static final int SLEEP_TIME_AFTER_PLATFORM_REQUEST = 300;
	/**
	 * 16711680 is 0xFF0000, only the red byte set, while the inactive slider colour 0 is black.
	 */
	public static final int SLIDER_ACTIVE_COLOR = 16711680;
	public static final int SLIDER_INACTIVE_COLOR = 0;
	public static final int SLIDER_SECTION_WIDTH = 6;
	public static final int SOFTKEY_AREA_BACKGROUND_COLOR = 16777215;
	public static final int SOFTKEY_OUTLINE_COLOR = 0;
	public static final int SOFTKEY_POSITION = 1;
	public static final boolean SOFTKEY_POSITION_FIX = false;
	public static final int SOFT_KEY_MARGIN = 2;
	/**
	 * A bare 1, equal to SOUND_MIDI in the format codes that run from 1 to 12 with one number
	 * each.
	 */
	public static final int SOUND_FORMAT = 1;
	public static final int SOUND_IMAGE_Y_OFFSET = 0;
	public static final int SOUND_MIDI = 1;
	public static final int SOUND_MIDI_1 = 10;
	public static final int SOUND_MIDI_4 = 2;
	public static final int SOUND_MIDI_AMR = 8;
	public static final int SOUND_MIDI_MP3 = 12;
	public static final int SOUND_MIDI_WAV = 7;
	public static final int SOUND_MMF = 4;
	public static final int SOUND_OTT = 3;
	public static final int SOUND_SPF = 5;
	public static final int SPLASH_Y_OFFSET = 0;
	public static final int SQUARE = 3;
	public static final int SUBMENU_BG_Y_POS_OFFSET = 0;
	public static final int SUB_MENU_NON_SCROLL_BG_X_OFFSET = 0;
	public static final int SUB_MENU_NON_SCROLL_BG_Y_OFFSET = 0;
	public static final int SYSTEM_COMPONENT_SLEEP_TIME = 0;
	public static final int TABLE_CELL_X_BORDER = 2;
	public static final int TEXT_LINE_Y_MARGIN = 1;
	public static final int TIME_BEFORE_INTERRUPT = 0;
	public static final int TITLE_BAR_GRADIENT_SLIDE_HEIGHT = 2;
	public static final int TORNADO_COMING_SPEED = 4;
	public static final int TORNADO_MOVING_SPEED = 7;
	/**
	 * The USED_ connection and client selectors here are bare zeros; the class declares no named
	 * codes for them to match.
	 */
	public static final int USED_CONTROLLER = 0;
	public static final int USED_HTTP_CONNECTION = 0;
	public static final String USED_KEY_IMPLEMENTATION = "StandardKeypad";
	/**
	 * 100, unlike the other USED_ selectors around it, which are 0 or name a text implementation.
	 */
	public static final int USED_LICENSE_MANAGER = 100;
	public static final String USED_RECORDSTORE_IMPLEMENTATION = "FileSystem";
	public static final int USED_SERVER_SOCKET_CONNECTION = 0;
	public static final int USED_TWITTER_CONNECTION = 0;
	public static final int USED_WCRM_CLIENT = 0;
	public static final boolean USE_16BIT_M3G_RESOURCES = false;
	public static final boolean USE_3UK_HIGHSCORES_WRAPPER = false;
	public static final boolean USE_ACCELEROMETER = false;
	public static final boolean USE_ALTERNATE_MIDLET_NAME_IN_PACKAGER = false;
	public static final boolean USE_BACK_KEY_FUNCTIONALITY = false;
	public static final boolean USE_BOKU = false;
	public static final boolean USE_CLEAR_KEY_FUNCTIONALITY = false;
	public static final boolean USE_CUSTOM_DATA_INPUT_STREAM = false;
	public static final boolean USE_DAVINCI_PNG_FORMAT = false;
	public static final boolean USE_DRAW_TO_IMAGE = true;
	public static final boolean USE_EXTRA_STRIP_FOR_BG_LAYERS = false;
	public static final boolean USE_FORTUMO_PAYMENT = true;
	public static final boolean USE_GET_MORE_GAMES = false;
	public static final boolean USE_GRAPHICAL_FONT_FOR_SOFTKEYS = true;
	public static final boolean USE_GROUPING_3D = true;
	public static final boolean USE_HIGH_SCORE_MANAGER = false;
	public static final boolean USE_HYBRID_FREE_TRIAL = true;
	public static final boolean USE_INGAME_ADVERTISING = false;
	public static final boolean USE_INGAME_ANIMATED_BG = true;
	public static final boolean USE_INGAME_VOLUME_CONTROL = false;
	public static final boolean USE_INPUT_FIELD = false;
	public static final boolean USE_IPHONE_FREE_VERSION = false;
	public static final boolean USE_IPHONE_MAIN_MENU = false;
	public static final boolean USE_J2SE = false;
	public static final boolean USE_LANDSCAPE = false;
	public static final boolean USE_LINEAR_FILTERING_3D = false;
	public static final boolean USE_LOWEND_BASE_FIRE = false;
	public static final boolean USE_LOWEND_BASE_WATER = false;
	public static final boolean USE_LOWEND_HUD_FONTS = false;
	public static final boolean USE_LOWEND_RELIC_ICONS = false;
	public static final boolean USE_LOWEND_RESULT_ANM = false;
	public static final boolean USE_LOWEND_SCROLL_COLLECTION = false;
	public static final boolean USE_LOWEND_SCROLL_CONVERTING_TO_POWERUP = false;
	public static final boolean USE_MAIN_MENU_BG = true;
	public static final boolean USE_MENU_ITEM_FOR_HIGH_SCORE_MANAGER = true;
	public static final boolean USE_MMS_MESSAGES = false;
	public static final boolean USE_MOUSE_WHEEL_EVENTS = false;
	public static final boolean USE_MULTI_TEXTURE_3D = false;
	public static final boolean USE_ONLY_FREE_TRIAL = false;
	public static final boolean USE_PLAYER_FAKE_RUNNING = false;
	public static final boolean USE_REALTIME_TRANSFORMATIONS_FOR_ALPHA_IMAGES = true;
	public static final boolean USE_RESULT_SCREEN_ANM = true;
	public static final boolean USE_SETTINGS_MENU_SWITCH_ITEM_FOR_CONTROLLER = false;
	public static final boolean USE_SET_CLIP = true;
	public static final boolean USE_SE_RETURN_KEY = false;
	public static final boolean USE_SMALL_MAINMENU_ICON_BUTTONS = false;
	public static final boolean USE_SOUND_CHANNEL_VOLUME_CONTROL = false;
	public static final boolean USE_SOUND_EFFECTS = true;
	public static final boolean USE_SOUND_MASTER_VOLUME_CONTROL = false;
	public static final boolean USE_SOUND_QUERY_ICON = true;
	public static final boolean USE_SPRINT_HIGHSCORES = false;
	public static final boolean USE_SUPER_MONK_POWERUP = false;
	public static final boolean USE_SYSTEM_INPUT = false;
	public static final boolean USE_THREAD_FOR_PLATFORM_REQUEST = false;
	public static final boolean USE_TRUE_3D_BACKGROUND = false;
	public static final boolean USE_VIBRA = false;
	public static final boolean USE_VIRTUAL_KEYPAD = false;
	public static final boolean USE_VOLUME_CONTROL_KEYS = false;
	/**
	 * Keypad modes 0 to 2. USED_DEVICE_VIRTUAL_KEY_PAD above is the bare 1, which matches
	 * VIRTUAL_KEYPAD_FULL, while USE_VIRTUAL_KEYPAD is false.
	 */
	public static final int VIRTUAL_KEYPAD_FULL = 1;
	public static final int VIRTUAL_KEYPAD_NAVIGATIONKEY = 2;
	public static final int VIRTUAL_KEYPAD_NONE = 0;
	public static final int WCRM_PROJECT_ID = 0;
	/**
	 * 5 in the screen-shape set, which also matches CENTER in the alignment set and both letterbox
	 * positions.
	 */
	public static final int WIDE_LANDSCAPE = 5;
}
