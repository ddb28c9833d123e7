package unnamed;

public class UnitNames {
    public static String toUnitName(String unit) {
        if (unit.equals("m")) {
            return "Min";
        } else if (unit.equals("h")) {
            return "Hour";
        } else if (unit.equals("d")) {
            return "Day";
        } else {
            return "Unknown";
        }
    }
}
