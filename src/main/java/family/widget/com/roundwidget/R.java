package family.widget.com.roundwidget;

public final class R {
    private R() {}

    public final static class attr {
        private attr() {}

        public static final int XButtonStyle = 2130968578;
        public static final int x_alpha_disabled = 2130969819;
        public static final int x_alpha_pressed = 2130969820;
        public static final int x_backgroundColor = 2130969821;
        public static final int x_borderColor = 2130969822;
        public static final int x_borderColorViewGroup = 2130969823;
        public static final int x_borderWidth = 2130969824;
        public static final int x_borderWidthViewGroup = 2130969825;
        public static final int x_bottomDividerColor = 2130969826;
        public static final int x_bottomDividerHeight = 2130969827;
        public static final int x_bottomDividerInsetLeft = 2130969828;
        public static final int x_bottomDividerInsetRight = 2130969829;
        public static final int x_disableColor = 2130969830;
        public static final int x_enableColor = 2130969831;
        public static final int x_endColor = 2130969832;
        public static final int x_fontDisableColor = 2130969833;
        public static final int x_fontEnableColor = 2130969834;
        public static final int x_fontPressColor = 2130969835;
        public static final int x_general_shadow_alpha = 2130969836;
        public static final int x_general_shadow_elevation = 2130969837;
        public static final int x_gradientOrientation = 2130969838;
        public static final int x_gradient_press_click = 2130969839;
        public static final int x_hideRadiusSide = 2130969840;
        public static final int x_isRadiusAdjustBounds = 2130969841;
        public static final int x_leftDividerColor = 2130969842;
        public static final int x_leftDividerInsetBottom = 2130969843;
        public static final int x_leftDividerInsetTop = 2130969844;
        public static final int x_leftDividerWidth = 2130969845;
        public static final int x_middleColor = 2130969846;
        public static final int x_outerNormalColor = 2130969847;
        public static final int x_outlineExcludePadding = 2130969848;
        public static final int x_outlineInsetBottom = 2130969849;
        public static final int x_outlineInsetLeft = 2130969850;
        public static final int x_outlineInsetRight = 2130969851;
        public static final int x_outlineInsetTop = 2130969852;
        public static final int x_pressColor = 2130969853;
        public static final int x_radius = 2130969854;
        public static final int x_radiusBottomLeft = 2130969855;
        public static final int x_radiusBottomRight = 2130969856;
        public static final int x_radiusTopLeft = 2130969857;
        public static final int x_radiusTopRight = 2130969858;
        public static final int x_radiusViewGroup = 2130969859;
        public static final int x_rightDividerColor = 2130969860;
        public static final int x_rightDividerInsetBottom = 2130969861;
        public static final int x_rightDividerInsetTop = 2130969862;
        public static final int x_rightDividerWidth = 2130969863;
        public static final int x_selectColor = 2130969864;
        public static final int x_selectTextColor = 2130969865;
        public static final int x_shadowAlpha = 2130969866;
        public static final int x_shadowElevation = 2130969867;
        public static final int x_showBorderOnlyBeforeL = 2130969868;
        public static final int x_startColor = 2130969869;
        public static final int x_stateCheck = 2130969870;
        public static final int x_stateCheckC = 2130969871;
        public static final int x_stateDirection = 2130969872;
        public static final int x_stateDisableC = 2130969873;
        public static final int x_stateDisabled = 2130969874;
        public static final int x_stateEnabled = 2130969875;
        public static final int x_stateEnabledC = 2130969876;
        public static final int x_statePressed = 2130969877;
        public static final int x_statePressedC = 2130969878;
        public static final int x_stateSelect = 2130969879;
        public static final int x_stateUnCheck = 2130969880;
        public static final int x_topDividerColor = 2130969881;
        public static final int x_topDividerHeight = 2130969882;
        public static final int x_topDividerInsetLeft = 2130969883;
        public static final int x_topDividerInsetRight = 2130969884;
        public static final int x_unselectColor = 2130969885;
        public static final int x_unselectTextColor = 2130969886;
        public static final int x_useThemeGeneralShadowElevation = 2130969887;
    }

    public final static class color {
        private color() {}

        public static final int c_transparent = 2131099696;
        public static final int x_config_color_separator = 2131100001;
    }

    public final static class id {
        private id() {}

        public static final int BL_TR = 2131361793;
        public static final int BOTTOM_TOP = 2131361797;
        public static final int BR_TL = 2131361798;
        public static final int LEFT_RIGHT = 2131361804;
        public static final int RIGHT_LEFT = 2131361812;
        public static final int TL_BR = 2131361821;
        public static final int TOP_BOTTOM = 2131361822;
        public static final int TR_BL = 2131361826;
        public static final int bottom = 2131361939;
        public static final int left = 2131362320;
        public static final int none = 2131362436;
        public static final int right = 2131362544;
        public static final int top = 2131362734;
    }

    public final static class string {
        private string() {}

        public static final int app_name = 2131951685;
    }

    public final static class style {
        private style() {}

        public static final int AppRootTheme = 2132017163;
        public static final int Button = 2132017384;
        public static final int ButtonBase = 2132017385;
        public static final int X_RoundButton = 2132017910;
    }

    public final static class styleable {
        private styleable() {}

        public static final int[] XConstraintLayout = {
            16843039, 16843040, 16843071, 16843072, 2130969823, 2130969825,
            2130969826, 2130969827, 2130969828, 2130969829, 2130969840,
            2130969842, 2130969843, 2130969844, 2130969845, 2130969847,
            2130969848, 2130969849, 2130969850, 2130969851, 2130969852,
            2130969859, 2130969860, 2130969861, 2130969862, 2130969863,
            2130969866, 2130969867, 2130969868, 2130969881, 2130969882,
            2130969883, 2130969884, 2130969887
        };
        public static final int XConstraintLayout_android_maxHeight = 1;
        public static final int XConstraintLayout_android_maxWidth = 0;
        public static final int XConstraintLayout_android_minHeight = 3;
        public static final int XConstraintLayout_android_minWidth = 2;
        public static final int XConstraintLayout_x_borderColorViewGroup = 4;
        public static final int XConstraintLayout_x_borderWidthViewGroup = 5;
        public static final int XConstraintLayout_x_bottomDividerColor = 6;
        public static final int XConstraintLayout_x_bottomDividerHeight = 7;
        public static final int XConstraintLayout_x_bottomDividerInsetLeft = 8;
        public static final int XConstraintLayout_x_bottomDividerInsetRight = 9;
        public static final int XConstraintLayout_x_hideRadiusSide = 10;
        public static final int XConstraintLayout_x_leftDividerColor = 11;
        public static final int XConstraintLayout_x_leftDividerInsetBottom = 12;
        public static final int XConstraintLayout_x_leftDividerInsetTop = 13;
        public static final int XConstraintLayout_x_leftDividerWidth = 14;
        public static final int XConstraintLayout_x_outerNormalColor = 15;
        public static final int XConstraintLayout_x_outlineExcludePadding = 16;
        public static final int XConstraintLayout_x_outlineInsetBottom = 17;
        public static final int XConstraintLayout_x_outlineInsetLeft = 18;
        public static final int XConstraintLayout_x_outlineInsetRight = 19;
        public static final int XConstraintLayout_x_outlineInsetTop = 20;
        public static final int XConstraintLayout_x_radiusViewGroup = 21;
        public static final int XConstraintLayout_x_rightDividerColor = 22;
        public static final int XConstraintLayout_x_rightDividerInsetBottom = 23;
        public static final int XConstraintLayout_x_rightDividerInsetTop = 24;
        public static final int XConstraintLayout_x_rightDividerWidth = 25;
        public static final int XConstraintLayout_x_shadowAlpha = 26;
        public static final int XConstraintLayout_x_shadowElevation = 27;
        public static final int XConstraintLayout_x_showBorderOnlyBeforeL = 28;
        public static final int XConstraintLayout_x_topDividerColor = 29;
        public static final int XConstraintLayout_x_topDividerHeight = 30;
        public static final int XConstraintLayout_x_topDividerInsetLeft = 31;
        public static final int XConstraintLayout_x_topDividerInsetRight = 32;
        public static final int XConstraintLayout_x_useThemeGeneralShadowElevation = 33;

        public static final int[] XFrameLayout = {
            16843039, 16843040, 16843071, 16843072, 2130969823, 2130969825,
            2130969826, 2130969827, 2130969828, 2130969829, 2130969840,
            2130969842, 2130969843, 2130969844, 2130969845, 2130969847,
            2130969848, 2130969849, 2130969850, 2130969851, 2130969852,
            2130969859, 2130969860, 2130969861, 2130969862, 2130969863,
            2130969866, 2130969867, 2130969868, 2130969881, 2130969882,
            2130969883, 2130969884, 2130969887
        };
        public static final int XFrameLayout_android_maxHeight = 1;
        public static final int XFrameLayout_android_maxWidth = 0;
        public static final int XFrameLayout_android_minHeight = 3;
        public static final int XFrameLayout_android_minWidth = 2;
        public static final int XFrameLayout_x_borderColorViewGroup = 4;
        public static final int XFrameLayout_x_borderWidthViewGroup = 5;
        public static final int XFrameLayout_x_bottomDividerColor = 6;
        public static final int XFrameLayout_x_bottomDividerHeight = 7;
        public static final int XFrameLayout_x_bottomDividerInsetLeft = 8;
        public static final int XFrameLayout_x_bottomDividerInsetRight = 9;
        public static final int XFrameLayout_x_hideRadiusSide = 10;
        public static final int XFrameLayout_x_leftDividerColor = 11;
        public static final int XFrameLayout_x_leftDividerInsetBottom = 12;
        public static final int XFrameLayout_x_leftDividerInsetTop = 13;
        public static final int XFrameLayout_x_leftDividerWidth = 14;
        public static final int XFrameLayout_x_outerNormalColor = 15;
        public static final int XFrameLayout_x_outlineExcludePadding = 16;
        public static final int XFrameLayout_x_outlineInsetBottom = 17;
        public static final int XFrameLayout_x_outlineInsetLeft = 18;
        public static final int XFrameLayout_x_outlineInsetRight = 19;
        public static final int XFrameLayout_x_outlineInsetTop = 20;
        public static final int XFrameLayout_x_radiusViewGroup = 21;
        public static final int XFrameLayout_x_rightDividerColor = 22;
        public static final int XFrameLayout_x_rightDividerInsetBottom = 23;
        public static final int XFrameLayout_x_rightDividerInsetTop = 24;
        public static final int XFrameLayout_x_rightDividerWidth = 25;
        public static final int XFrameLayout_x_shadowAlpha = 26;
        public static final int XFrameLayout_x_shadowElevation = 27;
        public static final int XFrameLayout_x_showBorderOnlyBeforeL = 28;
        public static final int XFrameLayout_x_topDividerColor = 29;
        public static final int XFrameLayout_x_topDividerHeight = 30;
        public static final int XFrameLayout_x_topDividerInsetLeft = 31;
        public static final int XFrameLayout_x_topDividerInsetRight = 32;
        public static final int XFrameLayout_x_useThemeGeneralShadowElevation = 33;

        public static final int[] XLinearLayout = {
            16843039, 16843040, 16843071, 16843072, 2130969823, 2130969825,
            2130969826, 2130969827, 2130969828, 2130969829, 2130969840,
            2130969842, 2130969843, 2130969844, 2130969845, 2130969847,
            2130969848, 2130969849, 2130969850, 2130969851, 2130969852,
            2130969859, 2130969860, 2130969861, 2130969862, 2130969863,
            2130969866, 2130969867, 2130969868, 2130969881, 2130969882,
            2130969883, 2130969884, 2130969887
        };
        public static final int XLinearLayout_android_maxHeight = 1;
        public static final int XLinearLayout_android_maxWidth = 0;
        public static final int XLinearLayout_android_minHeight = 3;
        public static final int XLinearLayout_android_minWidth = 2;
        public static final int XLinearLayout_x_borderColorViewGroup = 4;
        public static final int XLinearLayout_x_borderWidthViewGroup = 5;
        public static final int XLinearLayout_x_bottomDividerColor = 6;
        public static final int XLinearLayout_x_bottomDividerHeight = 7;
        public static final int XLinearLayout_x_bottomDividerInsetLeft = 8;
        public static final int XLinearLayout_x_bottomDividerInsetRight = 9;
        public static final int XLinearLayout_x_hideRadiusSide = 10;
        public static final int XLinearLayout_x_leftDividerColor = 11;
        public static final int XLinearLayout_x_leftDividerInsetBottom = 12;
        public static final int XLinearLayout_x_leftDividerInsetTop = 13;
        public static final int XLinearLayout_x_leftDividerWidth = 14;
        public static final int XLinearLayout_x_outerNormalColor = 15;
        public static final int XLinearLayout_x_outlineExcludePadding = 16;
        public static final int XLinearLayout_x_outlineInsetBottom = 17;
        public static final int XLinearLayout_x_outlineInsetLeft = 18;
        public static final int XLinearLayout_x_outlineInsetRight = 19;
        public static final int XLinearLayout_x_outlineInsetTop = 20;
        public static final int XLinearLayout_x_radiusViewGroup = 21;
        public static final int XLinearLayout_x_rightDividerColor = 22;
        public static final int XLinearLayout_x_rightDividerInsetBottom = 23;
        public static final int XLinearLayout_x_rightDividerInsetTop = 24;
        public static final int XLinearLayout_x_rightDividerWidth = 25;
        public static final int XLinearLayout_x_shadowAlpha = 26;
        public static final int XLinearLayout_x_shadowElevation = 27;
        public static final int XLinearLayout_x_showBorderOnlyBeforeL = 28;
        public static final int XLinearLayout_x_topDividerColor = 29;
        public static final int XLinearLayout_x_topDividerHeight = 30;
        public static final int XLinearLayout_x_topDividerInsetLeft = 31;
        public static final int XLinearLayout_x_topDividerInsetRight = 32;
        public static final int XLinearLayout_x_useThemeGeneralShadowElevation = 33;

        public static final int[] XRelativeLayout = {
            16843039, 16843040, 16843071, 16843072, 2130969823, 2130969825,
            2130969826, 2130969827, 2130969828, 2130969829, 2130969840,
            2130969842, 2130969843, 2130969844, 2130969845, 2130969847,
            2130969848, 2130969849, 2130969850, 2130969851, 2130969852,
            2130969859, 2130969860, 2130969861, 2130969862, 2130969863,
            2130969866, 2130969867, 2130969868, 2130969881, 2130969882,
            2130969883, 2130969884, 2130969887
        };
        public static final int XRelativeLayout_android_maxHeight = 1;
        public static final int XRelativeLayout_android_maxWidth = 0;
        public static final int XRelativeLayout_android_minHeight = 3;
        public static final int XRelativeLayout_android_minWidth = 2;
        public static final int XRelativeLayout_x_borderColorViewGroup = 4;
        public static final int XRelativeLayout_x_borderWidthViewGroup = 5;
        public static final int XRelativeLayout_x_bottomDividerColor = 6;
        public static final int XRelativeLayout_x_bottomDividerHeight = 7;
        public static final int XRelativeLayout_x_bottomDividerInsetLeft = 8;
        public static final int XRelativeLayout_x_bottomDividerInsetRight = 9;
        public static final int XRelativeLayout_x_hideRadiusSide = 10;
        public static final int XRelativeLayout_x_leftDividerColor = 11;
        public static final int XRelativeLayout_x_leftDividerInsetBottom = 12;
        public static final int XRelativeLayout_x_leftDividerInsetTop = 13;
        public static final int XRelativeLayout_x_leftDividerWidth = 14;
        public static final int XRelativeLayout_x_outerNormalColor = 15;
        public static final int XRelativeLayout_x_outlineExcludePadding = 16;
        public static final int XRelativeLayout_x_outlineInsetBottom = 17;
        public static final int XRelativeLayout_x_outlineInsetLeft = 18;
        public static final int XRelativeLayout_x_outlineInsetRight = 19;
        public static final int XRelativeLayout_x_outlineInsetTop = 20;
        public static final int XRelativeLayout_x_radiusViewGroup = 21;
        public static final int XRelativeLayout_x_rightDividerColor = 22;
        public static final int XRelativeLayout_x_rightDividerInsetBottom = 23;
        public static final int XRelativeLayout_x_rightDividerInsetTop = 24;
        public static final int XRelativeLayout_x_rightDividerWidth = 25;
        public static final int XRelativeLayout_x_shadowAlpha = 26;
        public static final int XRelativeLayout_x_shadowElevation = 27;
        public static final int XRelativeLayout_x_showBorderOnlyBeforeL = 28;
        public static final int XRelativeLayout_x_topDividerColor = 29;
        public static final int XRelativeLayout_x_topDividerHeight = 30;
        public static final int XRelativeLayout_x_topDividerInsetLeft = 31;
        public static final int XRelativeLayout_x_topDividerInsetRight = 32;
        public static final int XRelativeLayout_x_useThemeGeneralShadowElevation = 33;

        public static final int[] XRoundButton = {
            2130969821, 2130969822, 2130969824, 2130969830, 2130969832,
            2130969833, 2130969834, 2130969835, 2130969838, 2130969839,
            2130969841, 2130969846, 2130969853, 2130969854, 2130969855,
            2130969856, 2130969857, 2130969858, 2130969869
        };
        public static final int XRoundButton_x_backgroundColor = 0;
        public static final int XRoundButton_x_borderColor = 1;
        public static final int XRoundButton_x_borderWidth = 2;
        public static final int XRoundButton_x_disableColor = 3;
        public static final int XRoundButton_x_endColor = 4;
        public static final int XRoundButton_x_fontDisableColor = 5;
        public static final int XRoundButton_x_fontEnableColor = 6;
        public static final int XRoundButton_x_fontPressColor = 7;
        public static final int XRoundButton_x_gradientOrientation = 8;
        public static final int XRoundButton_x_gradient_press_click = 9;
        public static final int XRoundButton_x_isRadiusAdjustBounds = 10;
        public static final int XRoundButton_x_middleColor = 11;
        public static final int XRoundButton_x_pressColor = 12;
        public static final int XRoundButton_x_radius = 13;
        public static final int XRoundButton_x_radiusBottomLeft = 14;
        public static final int XRoundButton_x_radiusBottomRight = 15;
        public static final int XRoundButton_x_radiusTopLeft = 16;
        public static final int XRoundButton_x_radiusTopRight = 17;
        public static final int XRoundButton_x_startColor = 18;

        public static final int[] XRoundConstraintLayout = {
            2130969821, 2130969822, 2130969824, 2130969830, 2130969832,
            2130969838, 2130969839, 2130969841, 2130969846, 2130969853,
            2130969854, 2130969855, 2130969856, 2130969857, 2130969858,
            2130969864, 2130969869, 2130969885
        };
        public static final int XRoundConstraintLayout_x_backgroundColor = 0;
        public static final int XRoundConstraintLayout_x_borderColor = 1;
        public static final int XRoundConstraintLayout_x_borderWidth = 2;
        public static final int XRoundConstraintLayout_x_disableColor = 3;
        public static final int XRoundConstraintLayout_x_endColor = 4;
        public static final int XRoundConstraintLayout_x_gradientOrientation = 5;
        public static final int XRoundConstraintLayout_x_gradient_press_click = 6;
        public static final int XRoundConstraintLayout_x_isRadiusAdjustBounds = 7;
        public static final int XRoundConstraintLayout_x_middleColor = 8;
        public static final int XRoundConstraintLayout_x_pressColor = 9;
        public static final int XRoundConstraintLayout_x_radius = 10;
        public static final int XRoundConstraintLayout_x_radiusBottomLeft = 11;
        public static final int XRoundConstraintLayout_x_radiusBottomRight = 12;
        public static final int XRoundConstraintLayout_x_radiusTopLeft = 13;
        public static final int XRoundConstraintLayout_x_radiusTopRight = 14;
        public static final int XRoundConstraintLayout_x_selectColor = 15;
        public static final int XRoundConstraintLayout_x_startColor = 16;
        public static final int XRoundConstraintLayout_x_unselectColor = 17;

        public static final int[] XRoundEditText = {
            2130969821, 2130969822, 2130969824, 2130969841, 2130969854,
            2130969855, 2130969856, 2130969857, 2130969858
        };
        public static final int XRoundEditText_x_backgroundColor = 0;
        public static final int XRoundEditText_x_borderColor = 1;
        public static final int XRoundEditText_x_borderWidth = 2;
        public static final int XRoundEditText_x_isRadiusAdjustBounds = 3;
        public static final int XRoundEditText_x_radius = 4;
        public static final int XRoundEditText_x_radiusBottomLeft = 5;
        public static final int XRoundEditText_x_radiusBottomRight = 6;
        public static final int XRoundEditText_x_radiusTopLeft = 7;
        public static final int XRoundEditText_x_radiusTopRight = 8;

        public static final int[] XRoundFrameLayout = {
            2130969821, 2130969822, 2130969824, 2130969830, 2130969832,
            2130969838, 2130969839, 2130969841, 2130969846, 2130969853,
            2130969854, 2130969855, 2130969856, 2130969857, 2130969858,
            2130969864, 2130969869, 2130969885
        };
        public static final int XRoundFrameLayout_x_backgroundColor = 0;
        public static final int XRoundFrameLayout_x_borderColor = 1;
        public static final int XRoundFrameLayout_x_borderWidth = 2;
        public static final int XRoundFrameLayout_x_disableColor = 3;
        public static final int XRoundFrameLayout_x_endColor = 4;
        public static final int XRoundFrameLayout_x_gradientOrientation = 5;
        public static final int XRoundFrameLayout_x_gradient_press_click = 6;
        public static final int XRoundFrameLayout_x_isRadiusAdjustBounds = 7;
        public static final int XRoundFrameLayout_x_middleColor = 8;
        public static final int XRoundFrameLayout_x_pressColor = 9;
        public static final int XRoundFrameLayout_x_radius = 10;
        public static final int XRoundFrameLayout_x_radiusBottomLeft = 11;
        public static final int XRoundFrameLayout_x_radiusBottomRight = 12;
        public static final int XRoundFrameLayout_x_radiusTopLeft = 13;
        public static final int XRoundFrameLayout_x_radiusTopRight = 14;
        public static final int XRoundFrameLayout_x_selectColor = 15;
        public static final int XRoundFrameLayout_x_startColor = 16;
        public static final int XRoundFrameLayout_x_unselectColor = 17;

        public static final int[] XRoundLayout = {
            2130969821, 2130969822, 2130969824, 2130969830, 2130969841,
            2130969853, 2130969854, 2130969855, 2130969856, 2130969857,
            2130969858
        };
        public static final int XRoundLayout_x_backgroundColor = 0;
        public static final int XRoundLayout_x_borderColor = 1;
        public static final int XRoundLayout_x_borderWidth = 2;
        public static final int XRoundLayout_x_disableColor = 3;
        public static final int XRoundLayout_x_isRadiusAdjustBounds = 4;
        public static final int XRoundLayout_x_pressColor = 5;
        public static final int XRoundLayout_x_radius = 6;
        public static final int XRoundLayout_x_radiusBottomLeft = 7;
        public static final int XRoundLayout_x_radiusBottomRight = 8;
        public static final int XRoundLayout_x_radiusTopLeft = 9;
        public static final int XRoundLayout_x_radiusTopRight = 10;

        public static final int[] XRoundLinearLayout = {
            2130969821, 2130969822, 2130969824, 2130969830, 2130969832,
            2130969838, 2130969839, 2130969841, 2130969846, 2130969853,
            2130969854, 2130969855, 2130969856, 2130969857, 2130969858,
            2130969864, 2130969869, 2130969885
        };
        public static final int XRoundLinearLayout_x_backgroundColor = 0;
        public static final int XRoundLinearLayout_x_borderColor = 1;
        public static final int XRoundLinearLayout_x_borderWidth = 2;
        public static final int XRoundLinearLayout_x_disableColor = 3;
        public static final int XRoundLinearLayout_x_endColor = 4;
        public static final int XRoundLinearLayout_x_gradientOrientation = 5;
        public static final int XRoundLinearLayout_x_gradient_press_click = 6;
        public static final int XRoundLinearLayout_x_isRadiusAdjustBounds = 7;
        public static final int XRoundLinearLayout_x_middleColor = 8;
        public static final int XRoundLinearLayout_x_pressColor = 9;
        public static final int XRoundLinearLayout_x_radius = 10;
        public static final int XRoundLinearLayout_x_radiusBottomLeft = 11;
        public static final int XRoundLinearLayout_x_radiusBottomRight = 12;
        public static final int XRoundLinearLayout_x_radiusTopLeft = 13;
        public static final int XRoundLinearLayout_x_radiusTopRight = 14;
        public static final int XRoundLinearLayout_x_selectColor = 15;
        public static final int XRoundLinearLayout_x_startColor = 16;
        public static final int XRoundLinearLayout_x_unselectColor = 17;

        public static final int[] XRoundRelativeLayout = {
            2130969821, 2130969822, 2130969824, 2130969830, 2130969832,
            2130969838, 2130969839, 2130969841, 2130969846, 2130969853,
            2130969854, 2130969855, 2130969856, 2130969857, 2130969858,
            2130969864, 2130969869, 2130969885
        };
        public static final int XRoundRelativeLayout_x_backgroundColor = 0;
        public static final int XRoundRelativeLayout_x_borderColor = 1;
        public static final int XRoundRelativeLayout_x_borderWidth = 2;
        public static final int XRoundRelativeLayout_x_disableColor = 3;
        public static final int XRoundRelativeLayout_x_endColor = 4;
        public static final int XRoundRelativeLayout_x_gradientOrientation = 5;
        public static final int XRoundRelativeLayout_x_gradient_press_click = 6;
        public static final int XRoundRelativeLayout_x_isRadiusAdjustBounds = 7;
        public static final int XRoundRelativeLayout_x_middleColor = 8;
        public static final int XRoundRelativeLayout_x_pressColor = 9;
        public static final int XRoundRelativeLayout_x_radius = 10;
        public static final int XRoundRelativeLayout_x_radiusBottomLeft = 11;
        public static final int XRoundRelativeLayout_x_radiusBottomRight = 12;
        public static final int XRoundRelativeLayout_x_radiusTopLeft = 13;
        public static final int XRoundRelativeLayout_x_radiusTopRight = 14;
        public static final int XRoundRelativeLayout_x_selectColor = 15;
        public static final int XRoundRelativeLayout_x_startColor = 16;
        public static final int XRoundRelativeLayout_x_unselectColor = 17;

        public static final int[] XRoundTextView = {
            2130969821, 2130969822, 2130969824, 2130969830, 2130969832,
            2130969833, 2130969834, 2130969835, 2130969838, 2130969839,
            2130969841, 2130969846, 2130969853, 2130969854, 2130969855,
            2130969856, 2130969857, 2130969858, 2130969864, 2130969865,
            2130969869, 2130969885, 2130969886
        };
        public static final int XRoundTextView_x_backgroundColor = 0;
        public static final int XRoundTextView_x_borderColor = 1;
        public static final int XRoundTextView_x_borderWidth = 2;
        public static final int XRoundTextView_x_disableColor = 3;
        public static final int XRoundTextView_x_endColor = 4;
        public static final int XRoundTextView_x_fontDisableColor = 5;
        public static final int XRoundTextView_x_fontEnableColor = 6;
        public static final int XRoundTextView_x_fontPressColor = 7;
        public static final int XRoundTextView_x_gradientOrientation = 8;
        public static final int XRoundTextView_x_gradient_press_click = 9;
        public static final int XRoundTextView_x_isRadiusAdjustBounds = 10;
        public static final int XRoundTextView_x_middleColor = 11;
        public static final int XRoundTextView_x_pressColor = 12;
        public static final int XRoundTextView_x_radius = 13;
        public static final int XRoundTextView_x_radiusBottomLeft = 14;
        public static final int XRoundTextView_x_radiusBottomRight = 15;
        public static final int XRoundTextView_x_radiusTopLeft = 16;
        public static final int XRoundTextView_x_radiusTopRight = 17;
        public static final int XRoundTextView_x_selectColor = 18;
        public static final int XRoundTextView_x_selectTextColor = 19;
        public static final int XRoundTextView_x_startColor = 20;
        public static final int XRoundTextView_x_unselectColor = 21;
        public static final int XRoundTextView_x_unselectTextColor = 22;

        public static final int[] XStateButton = {
            2130969870, 2130969871, 2130969872, 2130969873, 2130969874,
            2130969875, 2130969876, 2130969877, 2130969878, 2130969879,
            2130969880
        };
        public static final int XStateButton_x_stateCheck = 0;
        public static final int XStateButton_x_stateCheckC = 1;
        public static final int XStateButton_x_stateDirection = 2;
        public static final int XStateButton_x_stateDisableC = 3;
        public static final int XStateButton_x_stateDisabled = 4;
        public static final int XStateButton_x_stateEnabled = 5;
        public static final int XStateButton_x_stateEnabledC = 6;
        public static final int XStateButton_x_statePressed = 7;
        public static final int XStateButton_x_statePressedC = 8;
        public static final int XStateButton_x_stateSelect = 9;
        public static final int XStateButton_x_stateUnCheck = 10;

        public static final int[] XStateCheckbox = {
            2130969870, 2130969871, 2130969872, 2130969873, 2130969874,
            2130969876, 2130969877, 2130969878, 2130969879, 2130969880
        };
        public static final int XStateCheckbox_x_stateCheck = 0;
        public static final int XStateCheckbox_x_stateCheckC = 1;
        public static final int XStateCheckbox_x_stateDirection = 2;
        public static final int XStateCheckbox_x_stateDisableC = 3;
        public static final int XStateCheckbox_x_stateDisabled = 4;
        public static final int XStateCheckbox_x_stateEnabledC = 5;
        public static final int XStateCheckbox_x_statePressed = 6;
        public static final int XStateCheckbox_x_statePressedC = 7;
        public static final int XStateCheckbox_x_stateSelect = 8;
        public static final int XStateCheckbox_x_stateUnCheck = 9;

        public static final int[] XStateCheckedTextView = {
            2130969870, 2130969871, 2130969872, 2130969873, 2130969874,
            2130969876, 2130969877, 2130969878, 2130969879, 2130969880
        };
        public static final int XStateCheckedTextView_x_stateCheck = 0;
        public static final int XStateCheckedTextView_x_stateCheckC = 1;
        public static final int XStateCheckedTextView_x_stateDirection = 2;
        public static final int XStateCheckedTextView_x_stateDisableC = 3;
        public static final int XStateCheckedTextView_x_stateDisabled = 4;
        public static final int XStateCheckedTextView_x_stateEnabledC = 5;
        public static final int XStateCheckedTextView_x_statePressed = 6;
        public static final int XStateCheckedTextView_x_statePressedC = 7;
        public static final int XStateCheckedTextView_x_stateSelect = 8;
        public static final int XStateCheckedTextView_x_stateUnCheck = 9;

        public static final int[] XStateImageView = {
            2130969870, 2130969871, 2130969872, 2130969873, 2130969874,
            2130969875, 2130969876, 2130969877, 2130969878, 2130969879,
            2130969880
        };
        public static final int XStateImageView_x_stateCheck = 0;
        public static final int XStateImageView_x_stateCheckC = 1;
        public static final int XStateImageView_x_stateDirection = 2;
        public static final int XStateImageView_x_stateDisableC = 3;
        public static final int XStateImageView_x_stateDisabled = 4;
        public static final int XStateImageView_x_stateEnabled = 5;
        public static final int XStateImageView_x_stateEnabledC = 6;
        public static final int XStateImageView_x_statePressed = 7;
        public static final int XStateImageView_x_statePressedC = 8;
        public static final int XStateImageView_x_stateSelect = 9;
        public static final int XStateImageView_x_stateUnCheck = 10;

        public static final int[] XStateRadioButton = {
            2130969870, 2130969871, 2130969872, 2130969873, 2130969874,
            2130969876, 2130969877, 2130969878, 2130969879, 2130969880
        };
        public static final int XStateRadioButton_x_stateCheck = 0;
        public static final int XStateRadioButton_x_stateCheckC = 1;
        public static final int XStateRadioButton_x_stateDirection = 2;
        public static final int XStateRadioButton_x_stateDisableC = 3;
        public static final int XStateRadioButton_x_stateDisabled = 4;
        public static final int XStateRadioButton_x_stateEnabledC = 5;
        public static final int XStateRadioButton_x_statePressed = 6;
        public static final int XStateRadioButton_x_statePressedC = 7;
        public static final int XStateRadioButton_x_stateSelect = 8;
        public static final int XStateRadioButton_x_stateUnCheck = 9;
    }
}
