// Stand-in for BooheeRuler's RulerCallback: the scale value under the ruler's centre.
package yanzhikai.ruler;

public interface RulerCallback {
    void onScaleChanging(float scale);
}
