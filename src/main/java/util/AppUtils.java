package util;

public class AppUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
