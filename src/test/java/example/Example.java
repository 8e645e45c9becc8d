/*
 * Exposes two methods that run the same query for the current database name, so any difference
 * between their results comes only from which data source served the call.
 */
package example;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class Example {

    JdbcTemplate jdbcTemplate;

    public Example(DataSource dataSource) {
        jdbcTemplate = new JdbcTemplate(dataSource);
    }

    public String getUser() {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class);
    }

    public String saveUser() {
        return jdbcTemplate.queryForObject("SELECT DATABASE()", String.class);
    }

    /**
     * Prints both results by hand, using the same example.xml context as the test.
     */
    public static void main(String[] args) {
        Example example = new ClassPathXmlApplicationContext("example.xml").getBean(Example.class);
        System.out.println("getUser: " + example.getUser());
        System.out.println("saveUser: " + example.saveUser());
    }
}
