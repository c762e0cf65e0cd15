package app.network;

public abstract class ConnectionTypes {

    public static boolean enabled = true;

    public static String label = new String(SdkLog.decode(""));

    public static boolean isMobileType(int type) {
        return 5 == type || 3 == type || 4 == type || 2 == type;
    }

}
