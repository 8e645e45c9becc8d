package base.dataSource.aop;

import org.junit.Test;

public class DynamicDataSourceAOPTest {

    @Test(expected = NullPointerException.class)
    public void refusesEmptyDefaultDataSource() {
        new DynamicDataSourceAOP().setDefaultDataSource("");
    }
}
