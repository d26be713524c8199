// CrankedUtils stand-in.
package net.selvalor.crankedutils.utils;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class RandomUtils {

    // Each key's odds are its value over the sum of the values.
    public static <T> T getRandomItem(Map<T, Double> weights) {
        double pick = ThreadLocalRandom.current().nextDouble() * weights.values().stream().mapToDouble(Double::doubleValue).sum();
        T chosen = null;
        for (Map.Entry<T, Double> entry : weights.entrySet()) {
            if (chosen == null || entry.getValue() > 0) chosen = entry.getKey();
            if ((pick -= entry.getValue()) < 0) break;
        }
        return chosen;
    }
}
