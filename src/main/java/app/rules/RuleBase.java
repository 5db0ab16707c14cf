/*
 * Base for rules: apply hands the base statement to statement and returns the result, and before
 * and after are empty hooks that subclasses may override.
 */
package app.rules;

import junitmodel.Statement;
import junitrunner.Description;

public abstract class RuleBase {

    private Statement statement(final Statement base) {
        return new Statement() {
        };
    }

    public Statement apply(Statement base,
                           Description description) {
        return statement(base);
    }

    public void before() throws Throwable {

    }

    public void after() {

    }
}
