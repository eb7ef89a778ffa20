/*
 * Holds static name lists for model, filter and license files plus the suffixes used with them.
 * All the data sits in public static fields, so the lazily created instance carries nothing of its
 * own.
 */
package FenleRen;

/**
 * 模型、滤镜及授权文件的名称
 */
public final class ModelResources {

    private static ModelResources instance = null;

    public static String[] modelNames = new String[]{
            "blackwhite",
            "literature",
            "retro",
            "rich",
            "rise",
            "years",
            "color_map373_3"
    };

    public static String[] filterNames = new String[]{
            "hotsoon1",
            "nature_2",
            "clean_3",
            "vivid_4",
            "fresh_5",
            "sweety_6",
            "rosy_7",
            "lolita_8",
            "sunset_9",
            "grass_10",
            "coral_11",
            "pink_12",
            "urban_13",
            "crisp_14",
            "beach_15",
            "vintage_16",
    };

    public static String yuvSuffix = ".yuv";

    public static String modelSuffix = ".model";


    public static String[] licenseFiles = new String[]{
            "SenseME.lic",
    };

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized ModelResources getInstance() {
        if( instance == null ) {
            instance = new ModelResources();
        }
        return instance;
    }

    /**
     * Does nothing; the arrays are already filled by their static initializers when the class
     * loads.
     */
    public static void init() {
    }
}
