/*
 * Keeps one data source key per thread; getDbType returns null until setDbType runs on that
 * thread.
 */
package base.dataSource;

/**
 *  当前线程使用的数据源
 */
public final class DBContextHolder {

    private static final ThreadLocal<String> dbType = new ThreadLocal<String>();

    public static void setDbType(String type) {
        dbType.set(type);
    }

    public static String getDbType() {
        return dbType.get();
    }
}
