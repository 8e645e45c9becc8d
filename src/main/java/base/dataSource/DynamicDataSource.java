package base.dataSource;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class DynamicDataSource extends AbstractRoutingDataSource {

    /**
     *   Determine the current lookup key. this will typically be implemented to check a thread-bound
     * transaction context. 
     */
    @Override
    protected Object determineCurrentLookupKey() {
        // The returned key selects the target among the data sources this router was configured
        // with.
        return DBContextHolder.getDbType();
    }

}
