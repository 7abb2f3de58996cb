/*
 * Stands in for the ILOG JRules engine's ilog.rules.engine.IlrContext: the working memory of a
 * rule set and its evaluation. fireAllRules repeatedly fires the highest-priority rule (in file
 * order among equals) that has a match not fired before, until none is left; a match is one
 * object per positive pattern passing its tests, with no object matching a "not" pattern.
 * Calls in the rules are made through reflection.
 */
package ilog.rules.engine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IlrContext {

    private final IlrRuleset ruleset;
    private final List<IlrRuleset.Rule> rules;
    private final List<Object> memory = new ArrayList<Object>();
    private final Set<String> fired = new HashSet<String>();
    private final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();

    public IlrContext(IlrRuleset ruleset) {
        this.ruleset = ruleset;
        rules = new ArrayList<IlrRuleset.Rule>(ruleset.rules);
        rules.sort(Comparator.comparingInt((IlrRuleset.Rule r) -> -r.priority));
    }

    public IlrRuleset getRuleset() {
        return ruleset;
    }

    public synchronized void assertLogical(Object o) {
        if (o != null && indexOf(o) < 0) memory.add(o);
    }

    public synchronized void insert(Object o) {
        assertLogical(o);
    }

    public synchronized void retract(Object o) {
        int i = indexOf(o);
        if (i >= 0) memory.remove(i);
    }

    /** the objects in working memory of the class (and of its subclasses when asked) */
    public synchronized Object[] getObjects(Class type, boolean subclasses) {
        List<Object> found = new ArrayList<Object>();
        for (Object o : memory) {
            if (subclasses ? type.isInstance(o) : o.getClass() == type) found.add(o);
        }
        return found.toArray();
    }

    /** fires the rules until no rule has a new match; the number of rules fired */
    public synchronized int fireAllRules() {
        int count = 0;
        boolean again = true;
        while (again) {
            again = false;
            for (IlrRuleset.Rule rule : rules) {
                Map<String, Object> vars = new HashMap<String, Object>();
                List<Object> tuple = new ArrayList<Object>();
                if (match(rule, 0, vars, tuple)) {
                    count++;
                    for (IlrRuleset.Action a : rule.actions) act(a, vars);
                    again = true;
                    break;
                }
            }
        }
        return count;
    }

    private int indexOf(Object o) {
        for (int i = 0; i < memory.size(); i++) if (memory.get(i) == o) return i;
        return -1;
    }

    private boolean match(IlrRuleset.Rule rule, int n, Map<String, Object> vars, List<Object> tuple) {
        if (n == rule.conditions.size()) {
            StringBuilder key = new StringBuilder(rule.name);
            for (Object o : tuple) key.append(':').append(System.identityHashCode(o));
            return fired.add(key.toString());
        }
        IlrRuleset.Condition c = rule.conditions.get(n);
        Class<?> type = type(c.className);
        boolean any = false;
        for (Object o : new ArrayList<Object>(memory)) {
            if (!type.isInstance(o) || (!c.not && tuple.contains(o)) || !passes(c, o, vars)) continue;
            any = true;
            if (c.not) break;
            if (c.variable != null) vars.put(c.variable, o);
            tuple.add(o);
            if (match(rule, n + 1, vars, tuple)) return true;
            tuple.remove(tuple.size() - 1);
            if (c.variable != null) vars.remove(c.variable);
        }
        return c.not && !any && match(rule, n + 1, vars, tuple);
    }

    private boolean passes(IlrRuleset.Condition c, Object o, Map<String, Object> vars) {
        for (IlrRuleset.Test t : c.tests) {
            try {
                Object l = eval(t.left, o, vars);
                if (t.op == null) {
                    if (!Boolean.TRUE.equals(l)) return false;
                } else if (!compare(l, t.op, eval(t.right, o, vars))) {
                    return false;
                }
            } catch (RuntimeException e) {
                return false;
            }
        }
        return true;
    }

    private static boolean compare(Object l, String op, Object r) {
        int cmp;
        if (l instanceof Number && r instanceof Number) {
            cmp = Double.compare(((Number) l).doubleValue(), ((Number) r).doubleValue());
        } else if (op.equals("==") || op.equals("!=")) {
            boolean eq = l == null ? r == null : l.equals(r);
            return op.equals("==") == eq;
        } else {
            cmp = ((Comparable) l).compareTo(r);
        }
        switch (op) {
        case "==": return cmp == 0;
        case "!=": return cmp != 0;
        case "<": return cmp < 0;
        case ">": return cmp > 0;
        case "<=": return cmp <= 0;
        default: return cmp >= 0;
        }
    }

    private void act(IlrRuleset.Action a, Map<String, Object> vars) {
        try {
            Object v = eval(a.expr, null, vars);
            switch (a.kind) {
            case "set": vars.put(a.variable, v); break;
            case "assert": assertLogical(v); break;
            case "retract": retract(v); break;
            case "modify": forget(v); break;
            default: break;
            }
        } catch (RuntimeException e) {
            System.err.println("IlrContext: action failed: " + e);
        }
    }

    /** a modified object may match the rules again */
    private void forget(Object v) {
        String id = ":" + System.identityHashCode(v);
        fired.removeIf(k -> k.contains(id));
    }

    private static final class ClassRef {
        final Class<?> type;

        ClassRef(Class<?> type) {
            this.type = type;
        }
    }

    private Object eval(IlrRuleset.Expr e, Object self, Map<String, Object> vars) {
        switch (e.kind) {
        case "lit": return e.value;
        case "var":
            if (!vars.containsKey(e.name)) throw new IllegalStateException("unbound " + e.name);
            return vars.get(e.name);
        default:
            break;
        }
        Object target;
        if (e.target != null) {
            target = eval(e.target, self, vars);
        } else if (self != null && e.args != null) {
            target = self;
        } else {
            return new ClassRef(type(e.name));
        }
        Object[] args = null;
        if (e.args != null) {
            args = new Object[e.args.size()];
            for (int i = 0; i < args.length; i++) args[i] = eval(e.args.get(i), self, vars);
        }
        try {
            boolean isStatic = target instanceof ClassRef;
            Class<?> cls = isStatic ? ((ClassRef) target).type : target.getClass();
            Object obj = isStatic ? null : target;
            if (args == null) {
                Field f = cls.getField(e.name);
                return f.get(obj);
            }
            for (Method m : cls.getMethods()) {
                if (!m.getName().equals(e.name) || m.getParameterCount() != args.length
                        || isStatic != Modifier.isStatic(m.getModifiers())) continue;
                Object[] converted = convert(m.getParameterTypes(), args);
                if (converted != null) return m.invoke(obj, converted);
            }
            throw new IllegalArgumentException("no method " + cls.getName() + "." + e.name + " for the arguments");
        } catch (ReflectiveOperationException x) {
            throw new IllegalStateException(e.name + ": " + (x.getCause() != null ? x.getCause() : x), x);
        }
    }

    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (a == null) {
                if (t.isPrimitive()) return null;
            } else if (t.isPrimitive() || Number.class.isAssignableFrom(t)) {
                if (!(a instanceof Number)) {
                    if (t == boolean.class && a instanceof Boolean) {
                        out[i] = a;
                        continue;
                    }
                    return null;
                }
                Number num = (Number) a;
                if (t == int.class || t == Integer.class) a = num.intValue();
                else if (t == long.class || t == Long.class) a = num.longValue();
                else if (t == byte.class || t == Byte.class) a = num.byteValue();
                else if (t == short.class || t == Short.class) a = num.shortValue();
                else if (t == double.class || t == Double.class) a = num.doubleValue();
                else if (t == float.class || t == Float.class) a = num.floatValue();
                else return null;
            } else if (!t.isInstance(a)) {
                return null;
            }
            out[i] = a;
        }
        return out;
    }

    private Class<?> type(String name) {
        Class<?> c = classes.get(name);
        if (c != null) return c;
        List<String> candidates = new ArrayList<String>();
        for (String imp : ruleset.imports) {
            if (imp.endsWith(".*")) candidates.add(imp.substring(0, imp.length() - 1) + name);
            else if (imp.endsWith("." + name)) candidates.add(imp);
        }
        candidates.add("java.lang." + name);
        candidates.add(name);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = IlrContext.class.getClassLoader();
        for (String cand : candidates) {
            try {
                c = Class.forName(cand, true, loader);
                classes.put(name, c);
                return c;
            } catch (ClassNotFoundException x) {
            }
        }
        throw new IllegalArgumentException("unknown class " + name);
    }
}
