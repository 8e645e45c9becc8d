/*
 * Chooses a data source key for the current thread from the name of an intercepted method and
 * stores it with DBContextHolder.setDbType, where DynamicDataSource reads it back to pick a
 * target. The key comes from a configured map of method names or wildcard prefixes, with
 * defaultDataSource as the fallback.
 */
package base.dataSource.aop;

import base.dataSource.DBContextHolder;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.springframework.core.Ordered;

/**
 *  动态数据源AOP，采用Ruby风格写法（方法名称绑定具体数据源）
 */
public final class DynamicDataSourceAOP implements Ordered {
	
    /**
     * Maps a method name, or a prefix ending in "*", to a data source key.
     */
    Map<String, String> methods;
    String defaultDataSource;
    
    public String getDefaultDataSource() {
        return defaultDataSource;
    }
	public void setDefaultDataSource( String defaultDataSource) {
        // Refuses null or empty, because getDBTypeKey returns this value whenever nothing matches.
        if( defaultDataSource==null || "".equals(defaultDataSource)){
            throw new NullPointerException( "defaultDataSource Must have a default value");
        }
		this.defaultDataSource = defaultDataSource;
	}
	public Map<String, String> getMethods() {
		return methods;
	}

	public void setMethods(Map<String, String> methods) {
		this.methods = methods;
	}

	/**
	 *   对方法实施切面
	 * @param pjp
	 * @throws Throwable
	 */
    public void dynamicDataSource( JoinPoint pjp ) throws Throwable {
    	// Only the simple method name is used, so the declaring class has no effect on the choice.
    	DBContextHolder.setDbType(getDBTypeKey(pjp.getSignature().getName()));
    }

    // Keys are method names or prefixes ending in "*"; matching ignores case
    private String getDBTypeKey(String methodName){
    	methodName = methodName.toUpperCase();
        // The first matching entry in the map's iteration order wins, so overlapping patterns
        // depend on that order.
        for(String method: methods.keySet() ){
        	String m = method.toUpperCase();
            if(method.contains("*")==false && m.equals(methodName)){
                return methods.get(method);
            }
            if(method.contains("*")==false){
                continue;
            }
            // For example, key "get*" and method "getUser" compare "GETUSER" with the prefix
            // "GET", which matches.
            if(methodName.startsWith(m.substring(0,m.indexOf("*")))){
                return methods.get(method);
            }
            if(methodName.equals(m.substring(0,m.indexOf("*")))){
                return methods.get(method);
            }
        }
        return defaultDataSource;
    }

    /* (non-Javadoc)
     * @see org.springframework.core.Ordered#getOrder()
     */
    public int getOrder() {
        return 1;
    }
}
