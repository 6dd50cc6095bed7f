/*
 * Tests ExpressionParser by parsing expression strings and evaluating them with evaluateDefault
 * against one fixed JSON object. The cases cover dotted and indexed lookups, including a lookup
 * into a string that holds JSON, and operator precedence and associativity. They also cover
 * integer versus float results, comparisons across number types, string concatenation, null
 * handling, max and min, and parse errors thrown as IllegalExpressionException. The last test
 * reaches the same evaluation through TemplateResolver.EXPRESSION.
 */
package app.expr

import android.app.Application
import app.expr.parse.ExpressionParser
import app.template.TemplateResolver
import com.bytedance.adsdk.engine.error.IllegalExpressionException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpressionParserTest {

    /**
     * s holds JSON as a string so s.k tests lookup through it, n is an explicit null, and f is a
     * fraction for the 0.1 comparison.
     */
    private val data = """{"score":95,"name":"x","a":{"b":[1,{"c":7}]},"s":"{\"k\":3}","n":null,"f":0.1}"""

    private fun eval(expr: String): Any? =
        ExpressionParser.parse(expr).evaluateDefault<Any?>(JSONObject(data))

    @Test
    fun evaluatesExpressionAgainstData() {
        assertEquals(true, eval("score >= 90 || name == 'x'"))
        // Trace: a, then its b array, then index 1, which is the object with c, giving 7.
        assertEquals(7, eval("a.b[1].c"))
        assertEquals(3, eval("s.k"))
        assertNull(eval("n"))
    }

    @Test
    fun arithmeticKeepsPrecedenceAndNegatives() {
        // Trace: 2 * 3 = 6 binds first and unary minus makes -4, then 1 + 6 = 7 and 7 - (-4) = 11.
        assertEquals(11, eval("1 + 2 * 3 - -4"))
        assertEquals(9, eval("(1 + 2) * 3"))
        // Left associativity: (10 - 2) - 3 = 5, while right grouping would give 11.
        assertEquals(5, eval("10 - 2 - 3"))
        assertEquals(-2, eval("(-2)"))
        // % and * share one level, evaluated left to right: 7 % 3 = 1, then 1 * 2 = 2, then 2 - 1
        // = 1.
        assertEquals(1, eval("7 % 3 * 2 - 1"))
        assertEquals(15, eval("(1 + (2 * (3 + 4)))"))
    }

    @Test
    fun numbersPromoteAndCompareByValue() {
        // Two integers divide as integers, so 7 / 2 truncates to 3; a float operand makes the
        // result the Float 3.5f.
        assertEquals(3, eval("7 / 2"))
        assertEquals(3.5f, eval("7.0 / 2"))
        assertEquals(true, eval("1 == 1.0"))
        // f is read from the JSON while 0.1 is a literal, so this holds only if equality compares
        // the two by numeric value rather than by boxed type.
        assertEquals(true, eval("f == 0.1"))
        assertEquals(false, eval("score > 100"))
        assertEquals(true, eval("score <= 95"))
        // Comparison binds tighter than ==: 2 < 3 gives true, then true == true.
        assertEquals(true, eval("2 < 3 == true"))
        // Arithmetic with a null operand yields null instead of throwing.
        assertNull(eval("n + 1"))
    }

    @Test
    fun stringsKeywordsAndNulls() {
        // With a string on either side, + concatenates and turns the number 1 into text.
        assertEquals("a1", eval("'a' + 1"))
        assertEquals("xy", eval("name + 'y'"))
        // The upper-case keyword FALSE is accepted, and false || null evaluates to false, not
        // null.
        assertEquals(false, eval("FALSE || null"))
        assertEquals(true, eval("null == n"))
        assertEquals(true, eval("n != 1"))
    }

    @Test
    fun callsFunctions() {
        assertEquals(100, eval("max(score, 100)"))
        // min compares ints with the float 2.5 and returns the chosen argument -3 as an int.
        assertEquals(-3, eval("min(1, 2.5, -3)"))
        assertEquals(6, eval("max(1, min(5, 9)) + 1"))
        assertEquals(8, eval("(max(1, 3) + 1) * 2"))
        assertEquals(4, eval("min(max(2, 4), 10)"))
        // nosuch is not a known function, so the call must throw IllegalArgumentException.
        try {
            eval("nosuch(1)")
            fail()
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun malformedExpressionsThrow() {
        // Each string is malformed in its own way: empty input, a dangling or leading operator,
        // unbalanced parentheses, two operands with no operator, an unclosed quote, a single =, an
        // empty argument, and unclosed calls.
        for (expr in listOf("", "1 +", "* 2", "(1", "1)", "a b", "'abc", "1 = 2", "f(,1)", "max(", "1 + max(2")) {
            try {
                ExpressionParser.parse(expr)
                fail(expr)
            } catch (expected: IllegalExpressionException) {
            }
        }
    }

    @Test
    fun templateResolverEvaluatesFormula() {
        val template = "\${name + score}"
        // substring(2, length - 1) strips the ${ and } so only name + score reaches the evaluator,
        // and a string plus a number gives x95.
        val evaluator = TemplateResolver.EXPRESSION.createEvaluator(template.substring(2, template.length - 1))
        assertEquals("x95", evaluator.evaluate<Any?>(JSONObject(data)))
    }
}
