// Stand-in for AiCare's AlgorithmUtil: body composition from weight, height, age, sex and the scale's impedance.
package cn.net.aicare.algorithmutil;

public class AlgorithmUtil {

    /**
     * sex 1 is male, any other value female. With an impedance (ohm) the fat-free mass comes from the
     * BIA estimate 0.518*h^2/R + 0.231*w + 4.229*male - 4.104, else body fat from the Deurenberg BMI formula.
     */
    public static BodyFatData getBodyFatData(int algorithm, int sex, int age, double weightKg, int heightCm, int adc) {
        int male = sex == 1 ? 1 : 0;
        double bmi = weightKg / Math.pow(heightCm / 100.0, 2);
        double bfr;
        if (adc > 0) {
            double fatFree = 0.518 * heightCm * heightCm / adc + 0.231 * weightKg + 4.229 * male - 4.104;
            bfr = (weightKg - fatFree) / weightKg * 100;
        } else {
            bfr = 1.2 * bmi + 0.23 * age - 10.8 * male - 5.4;
        }
        bfr = Math.max(5, Math.min(60, bfr));
        double lean = 100 - bfr;
        int bmr = (int) Math.round(10 * weightKg + 6.25 * heightCm - 5 * age + (male == 1 ? 5 : -161));
        int uvi = (int) Math.max(1, Math.min(30, Math.round(bfr / 2.5 - (male == 1 ? 1 : 4) + (age - 30) / 10.0)));
        int bodyAge = (int) Math.max(18, Math.round(age + (bfr - (male == 1 ? 18 : 25)) / 2));
        return new BodyFatData(round(bmi), round(bfr), round(bfr * 0.85), uvi, round(lean * 0.7), bmr,
                round(weightKg * lean / 100 * 0.05), round(lean * 0.73), bodyAge, round(lean * 0.2));
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
