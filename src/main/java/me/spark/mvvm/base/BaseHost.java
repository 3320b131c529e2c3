package me.spark.mvvm.base;

import java.io.InputStream;
import java.util.Properties;

/**
 * 服务器地址: read from the setting server.properties on the class path (one place for runs and
 * tests); media paths are relative to HOST_IMAGE.
 */
public class BaseHost {

    public static final String HOST = readHost();

    public static final String HOST_IMAGE = HOST + "/";

    private static String readHost() {
        Properties properties = new Properties();
        // A missing resource makes load fail. It is rethrown during class initialisation, so the
        // first use of BaseHost throws.
        try (InputStream in = BaseHost.class.getResourceAsStream("/server.properties")) {
            properties.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("server.properties is missing", e);
        }
        // The JVM property jxc.host overrides the file; with neither set, HOST is null and
        // HOST_IMAGE becomes "null/".
        return System.getProperty("jxc.host", properties.getProperty("host"));
    }
}
