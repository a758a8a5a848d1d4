/*
 * HashMap subclass mapping integer keys to lists of HomeViewModel.EmotionState, with no members of
 * its own.
 */
package com.velmera.bodyhealth.bean;

import com.velmera.bodyhealth.fragment.home.HomeViewModel;

import java.util.HashMap;
import java.util.List;

public class PSYDataBean extends HashMap<Integer, List<HomeViewModel.EmotionState>> {
}
