// Stand-in for AiCare's BodyFatData: the body composition AlgorithmUtil computes.
package cn.net.aicare.algorithmutil;

public class BodyFatData {
    private final double bmi, bfr, sfr, rom, vwc, bm, pp;
    private final int uvi, bmr, bodyAge;

    BodyFatData(double bmi, double bfr, double sfr, int uvi, double rom, int bmr, double bm, double vwc, int bodyAge, double pp) {
        this.bmi = bmi;
        this.bfr = bfr;
        this.sfr = sfr;
        this.uvi = uvi;
        this.rom = rom;
        this.bmr = bmr;
        this.bm = bm;
        this.vwc = vwc;
        this.bodyAge = bodyAge;
        this.pp = pp;
    }

    public double getBmi() {
        return bmi;
    }

    /** Body fat, %. */
    public double getBfr() {
        return bfr;
    }

    /** Subcutaneous fat, %. */
    public double getSfr() {
        return sfr;
    }

    /** Visceral fat index. */
    public int getUvi() {
        return uvi;
    }

    /** Muscle, %. */
    public double getRom() {
        return rom;
    }

    /** Basal metabolic rate, kcal. */
    public int getBmr() {
        return bmr;
    }

    /** Bone mass, kg. */
    public double getBm() {
        return bm;
    }

    /** Body water, %. */
    public double getVwc() {
        return vwc;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    /** Protein, %. */
    public double getPp() {
        return pp;
    }
}
