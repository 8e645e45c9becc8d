/*
 * Checks that the routing aspect rejects an empty default and that Example calls reach the
 * database chosen by method name, before and after remapping.
 */
package base.dataSource.aop;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import example.Example;

public class DynamicDataSourceAOPTest {

    @Test(expected = NullPointerException.class)
    public void refusesEmptyDefaultDataSource() {
        new DynamicDataSourceAOP().setDefaultDataSource("");
    }

    @Test
    public void routesByMethodName() {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("example.xml");
        Example example = context.getBean(Example.class);
        assertEquals("SLAVE", example.getUser());
        assertEquals("MASTER", example.saveUser());
        // Remapping with an uppercase key and lowercase value still yields SLAVE, and getUser then
        // falls back to MASTER.
        context.getBean(DynamicDataSourceAOP.class).setMethods(Map.of("SAVEUSER", "slave"));
        assertEquals("SLAVE", example.saveUser());
        assertEquals("MASTER", example.getUser());
    }
}
