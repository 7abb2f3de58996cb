/*
 * Stands in for the ILOG JRules engine's ilog.rules.engine.IlrRuleset: a rule set read from an
 * ILR rules file. No served engine reads ILR, so this reads the subset the shipped rules file is
 * written in:
 *
 *   import a.b.C;  import a.b.*;
 *   rule Name {
 *     priority = 10;
 *     when { ?t: ClassName(test; test); not ClassName(test); }
 *     then { ?a = expr; assert logical ?a; retract ?t; modify ?a; expr; }
 *   };
 *
 * A test is "expr", or "expr op expr" with op one of == != < > <= >=. An expr is a string,
 * number, true/false/null, a ?variable, or a call chain (method calls and fields) starting at a
 * ?variable, at a class (by imported simple name) or, inside a pattern, at the matched object.
 * IlrContext evaluates the rules against its working memory.
 */
package ilog.rules.engine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IlrRuleset {

    final List<String> imports = new ArrayList<String>();
    final List<Rule> rules = new ArrayList<Rule>();

    static class Rule {
        String name;
        int priority;
        final List<Condition> conditions = new ArrayList<Condition>();
        final List<Action> actions = new ArrayList<Action>();
    }

    static class Condition {
        boolean not;
        String variable;
        String className;
        final List<Test> tests = new ArrayList<Test>();
    }

    static class Test {
        Expr left;
        String op;
        Expr right;
    }

    static class Action {
        String kind; // set, assert, retract, modify, call
        String variable;
        Expr expr;
    }

    /** kind: lit (value), var (name), call (target or null, name, args or null for a field) */
    static class Expr {
        String kind;
        Object value;
        String name;
        Expr target;
        List<Expr> args;
    }

    /** reads the rules file (from disk, else from the class path); false when it cannot be read or parsed */
    public boolean parseFileName(String fileName) {
        try {
            String text;
            File f = new File(fileName);
            if (f.isFile()) {
                text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            } else {
                InputStream in = IlrRuleset.class.getClassLoader().getResourceAsStream(fileName);
                if (in == null) throw new IOException("rules file not found: " + fileName);
                try {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } finally {
                    in.close();
                }
            }
            new Parser(text).file();
            return true;
        } catch (Exception e) {
            System.err.println("IlrRuleset: " + fileName + ": " + e.getMessage());
            return false;
        }
    }

    private static final Pattern TOKEN = Pattern.compile(
            "\\s+|//[^\\n]*|/\\*.*?\\*/|\"(?:\\\\.|[^\"\\\\])*\"|-?\\d+(?:\\.\\d+)?|\\?[A-Za-z_]\\w*|[A-Za-z_][\\w$]*|==|!=|<=|>=|\\.\\*|[(){};:,.=<>]",
            Pattern.DOTALL);

    private class Parser {
        private final List<String> t = new ArrayList<String>();
        private int p;

        Parser(String text) {
            Matcher m = TOKEN.matcher(text);
            int end = 0;
            while (m.find()) {
                if (m.start() != end) throw new IllegalArgumentException("unexpected text at " + text.substring(end, Math.min(end + 20, text.length())));
                end = m.end();
                String s = m.group();
                if (!s.isBlank() && !s.startsWith("//") && !s.startsWith("/*")) t.add(s);
            }
            if (end != text.length()) throw new IllegalArgumentException("unexpected text at " + text.substring(end, Math.min(end + 20, text.length())));
        }

        private String peek() {
            return p < t.size() ? t.get(p) : "";
        }

        private String next() {
            if (p >= t.size()) throw new IllegalArgumentException("unexpected end of rules");
            return t.get(p++);
        }

        private void expect(String s) {
            String n = next();
            if (!n.equals(s)) throw new IllegalArgumentException("expected " + s + " but found " + n + " (token " + p + ")");
        }

        void file() {
            while (p < t.size()) {
                if (peek().equals("import")) {
                    next();
                    StringBuilder sb = new StringBuilder(next());
                    while (peek().equals(".") || peek().equals(".*")) {
                        if (next().equals(".*")) sb.append(".*");
                        else sb.append('.').append(next());
                    }
                    expect(";");
                    imports.add(sb.toString());
                } else if (peek().equals("rule")) {
                    rules.add(rule());
                } else {
                    throw new IllegalArgumentException("unexpected " + peek());
                }
            }
        }

        private Rule rule() {
            expect("rule");
            Rule r = new Rule();
            r.name = next();
            expect("{");
            if (peek().equals("priority")) {
                next();
                expect("=");
                r.priority = Integer.parseInt(next());
                expect(";");
            }
            expect("when");
            expect("{");
            while (!peek().equals("}")) r.conditions.add(condition());
            expect("}");
            expect("then");
            expect("{");
            while (!peek().equals("}")) r.actions.add(action());
            expect("}");
            expect("}");
            if (peek().equals(";")) next();
            return r;
        }

        private Condition condition() {
            Condition c = new Condition();
            if (peek().equals("not")) {
                next();
                c.not = true;
            }
            if (peek().startsWith("?")) {
                c.variable = next();
                expect(":");
            }
            c.className = next();
            expect("(");
            while (!peek().equals(")")) {
                Test test = new Test();
                test.left = expr();
                if (peek().matches("==|!=|<=|>=|<|>")) {
                    test.op = next();
                    test.right = expr();
                }
                c.tests.add(test);
                if (peek().equals(";")) next();
            }
            expect(")");
            expect(";");
            return c;
        }

        private Action action() {
            Action a = new Action();
            String w = peek();
            if (w.equals("assert") || w.equals("retract") || w.equals("modify")) {
                next();
                a.kind = w;
                if (peek().equals("logical")) next();
                a.expr = expr();
            } else if (w.startsWith("?") && p + 1 < t.size() && t.get(p + 1).equals("=")) {
                a.kind = "set";
                a.variable = next();
                next();
                a.expr = expr();
            } else {
                a.kind = "call";
                a.expr = expr();
            }
            expect(";");
            return a;
        }

        private Expr expr() {
            Expr e = primary();
            while (peek().equals(".")) {
                next();
                e = member(e, next());
            }
            return e;
        }

        private Expr primary() {
            String s = next();
            Expr e = new Expr();
            if (s.startsWith("\"")) {
                e.kind = "lit";
                e.value = s.substring(1, s.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
            } else if (Character.isDigit(s.charAt(0)) || s.startsWith("-")) {
                e.kind = "lit";
                e.value = s.contains(".") ? (Object) Double.valueOf(s) : (Object) Integer.valueOf(s);
            } else if (s.equals("true") || s.equals("false")) {
                e.kind = "lit";
                e.value = Boolean.valueOf(s);
            } else if (s.equals("null")) {
                e.kind = "lit";
            } else if (s.startsWith("?")) {
                e.kind = "var";
                e.name = s;
            } else {
                return member(null, s);
            }
            return e;
        }

        private Expr member(Expr target, String name) {
            Expr e = new Expr();
            e.kind = "call";
            e.target = target;
            e.name = name;
            if (peek().equals("(")) {
                next();
                e.args = new ArrayList<Expr>();
                while (!peek().equals(")")) {
                    e.args.add(expr());
                    if (peek().equals(",")) next();
                }
                expect(")");
            }
            return e;
        }
    }
}
