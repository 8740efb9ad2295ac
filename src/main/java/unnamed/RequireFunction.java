/*
 * Script function named require that evaluates its single argument to a name and returns the API
 * implementation registered under it. A per-instance cache is checked first. On a miss, the
 * registry's factory for that name is called; a name with no factory yields ScriptValue.UNDEFINED,
 * and a factory that throws logs an error and returns null. Results that are not NamedFunction
 * instances are rebuilt on every call.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends NamedFunction {
    public final ApiRegistry registry;
    public final HashMap cache;

    public RequireFunction(ApiRegistry registry) {
        super("require");
        this.cache = new HashMap();
        this.registry = registry;
    }

    @Override
    public final ScriptValue call(ScriptScope scope, List list) {
        // Checks the argument count against 1 before the first argument is read.
        Asserts.checkArgumentCount(1, "require", list);
        ScriptValue argument = (ScriptValue) list.get(0);
        // The argument is evaluated in the caller's scope, so any expression that yields a string
        // can name the API.
        String name = ((RepositoryHolder) scope.evaluator).evaluate(scope, argument).stringValue();
        HashMap map = this.cache;
        if (map.containsKey(name)) {
            return (ScriptValue) map.get(name);
        }
        HashMap factories = (HashMap) this.registry.factories;
        ScriptValue created = ScriptValue.UNDEFINED;
        if (factories.containsKey(name)) {
            try {
                created = (ScriptValue) ((Callable) factories.get(name)).call();
            } catch (Exception e) {
                Checks.logError("Failed to create API implementation: ".concat(String.valueOf(name)));
                // A failing factory yields null, not UNDEFINED, and nothing is cached, so the next
                // call tries the factory again.
                return null;
            }
        }
        // Only function implementations are cached
        if (created instanceof NamedFunction) {
            map.put(name, (NamedFunction) created);
        }
        return created;
    }
}
