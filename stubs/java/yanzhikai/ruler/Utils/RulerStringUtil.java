// Stand-in for BooheeRuler's RulerStringUtil: a ruler scale as text in the unit given by factor.
package yanzhikai.ruler.Utils;

import java.math.BigDecimal;

public class RulerStringUtil {

    /** resultValueOf(653, 0.1f) is "65.3": the whole scale times the factor, with the factor's decimals. */
    public static String resultValueOf(float scale, float factor) {
        return BigDecimal.valueOf(Math.round(scale)).multiply(new BigDecimal(Float.toString(factor))).toPlainString();
    }
}
