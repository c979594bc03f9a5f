/*
 * Holds thirty-four public integer arrays, each filled once by the static initializer; the class
 * is abstract and declares no constructor or methods, so it serves only as a holder for these
 * static fields. Every array lists its values in strictly ascending order, with any values below
 * seventeen million placed before the values above two billion, so a sorted lookup such as
 * Arrays.binarySearch works on them. Many values recur across arrays, and several short arrays are
 * subsets of longer ones, yet each field refers to its own array object.
 */
package attrs;

public abstract class StyleableAttrs {
    /**
     * Each field is a blank final, so Java requires the static block to assign it exactly once,
     * and a field added without an assignment there will not compile. A value's index is its place
     * in the literal list counting from zero; for example, the third value of attrIdsB sits at
     * index 2.
     */
    public static final int[] attrIdsA;
    public static final int[] attrIdsB;
    public static final int[] attrIdsC;
    public static final int[] attrIdsD;
    public static final int[] attrIdsE;
    public static final int[] attrIdsF;
    public static final int[] attrIdsG;
    public static final int[] attrIdsH;
    public static final int[] attrIdsI;
    public static final int[] attrIdsJ;
    public static final int[] attrIdsK;
    public static final int[] attrIdsL;
    public static final int[] attrIdsM;
    public static final int[] attrIdsN;
    public static final int[] attrIdsO;
    public static final int[] attrIdsP;
    public static final int[] attrIdsQ;
    public static final int[] attrIdsR;
    public static final int[] attrIdsS;
    public static final int[] attrIdsT;
    public static final int[] attrIdsU;
    public static final int[] attrIdsV;
    public static final int[] attrIdsW;
    public static final int[] attrIdsX;
    public static final int[] attrIdsY;
    public static final int[] attrIdsZ;
    public static final int[] attrIdsUpperA;
    public static final int[] attrIdsUpperB;
    public static final int[] attrIdsUpperC;
    public static final int[] attrIdsUpperD;
    public static final int[] attrIdsUpperE;
    public static final int[] attrIdsUpperF;
    public static final int[] attrIdsUpperG;
    public static final int[] attrIdsUpperH;
    static {
        // One local reference is reused for every literal, but each new int[] creates a fresh
        // array, so no two fields share storage even where their contents overlap.
        int[] ids = new int[]{16842964, 16843919, 16844096, 2130903546, 2130903574, 2130903832, 2130903833, 2130903834, 2130904299};
        attrIdsA = ids;
        ids = new int[]{2130903828, 2130903829, 2130903830};
        attrIdsB = ids;
        // attrIdsC holds twenty-seven values, none of them below two billion, unlike arrays such
        // as attrIdsA that open with smaller values.
        ids = new int[]{2130903101, 2130903114, 2130903124, 2130903125, 2130903126, 2130903127, 2130903128, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903682, 2130903683, 2130903753, 2130903935, 2130903941, 2130904026, 2130904028, 2130904506, 2130904507};
        attrIdsC = ids;
        ids = new int[]{16843072, 2130903436, 2130903720, 2130904202, 2130904210};
        attrIdsD = ids;
        ids = new int[]{16843039, 16843040, 16843840, 2130903122, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903176, 2130903177, 2130903178, 2130903179, 2130903660, 2130903882, 2130903883, 2130903884, 2130904040, 2130904042, 2130904043, 2130904047, 2130904202, 2130904210, 2130904214};
        attrIdsE = ids;
        ids = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903307, 2130903308, 2130903312, 2130903313, 2130903317, 2130903318, 2130903319, 2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903327, 2130903332, 2130903333, 2130903334, 2130903336, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361, 2130903562, 2130903672, 2130903686, 2130903690, 2130904144, 2130904202, 2130904210, 2130904222, 2130904404, 2130904419};
        attrIdsF = ids;
        ids = new int[]{2130903351, 2130903354};
        attrIdsG = ids;
        ids = new int[]{2130903352, 2130903913, 2130904200};
        attrIdsH = ids;
        ids = new int[]{2130903168, 2130903169};
        attrIdsI = ids;
        // attrIdsJ's single value is also the first element of attrIdsI, so both arrays hold it at
        // index 0.
        ids = new int[]{2130903168};
        attrIdsJ = ids;
        ids = new int[]{16843017, 16843264, 2130903657};
        attrIdsK = ids;
        ids = new int[]{16843296, 16843916, 2130903538, 2130904230, 2130904231, 2130904232, 2130904233};
        attrIdsL = ids;
        ids = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903122, 2130903123, 2130903469, 2130903546, 2130903685, 2130903687, 2130903688, 2130903689, 2130903691, 2130903692, 2130904144, 2130904202, 2130904210, 2130904301, 2130904302, 2130904466};
        attrIdsM = ids;
        ids = new int[]{16842766, 2130903305, 2130904199, 2130904236};
        attrIdsN = ids;
        ids = new int[]{16843277, 2130903122, 2130903496, 2130903497, 2130903498, 2130903499, 2130904024, 2130904095, 2130904538, 2130904539, 2130904540};
        attrIdsO = ids;
        ids = new int[]{16843191, 16843192, 16843193, 16843194, 2130903718, 2130903730, 2130903731, 2130903738, 2130903739, 2130903744};
        attrIdsP = ids;
        ids = new int[]{16843015, 2130903211, 2130903213, 2130903215, 2130903216, 2130903220, 2130903299, 2130903314, 2130903563, 2130903570, 2130904504};
        attrIdsQ = ids;
        // Both values of attrIdsR also appear in attrIdsQ, but at indexes 5 and 10 there rather
        // than 0 and 1, so an index valid for one array does not carry over to the other.
        ids = new int[]{2130903220, 2130904504};
        attrIdsR = ids;
        // The pair in attrIdsS recurs in attrIdsD, attrIdsE, attrIdsF, attrIdsM, attrIdsUpperC,
        // attrIdsUpperD and attrIdsUpperG, always as adjacent elements.
        ids = new int[]{2130904202, 2130904210};
        attrIdsS = ids;
        ids = new int[]{16843958, 16844159, 2130903836};
        attrIdsT = ids;
        ids = new int[]{16842804, 16844159, 2130903836};
        attrIdsU = ids;
        ids = new int[]{2130903122, 2130903353, 2130903747};
        attrIdsV = ids;
        ids = new int[]{2130903856, 2130903858, 2130904018, 2130904314, 2130904452};
        attrIdsW = ids;
        ids = new int[]{16843093, 16843097, 16843173, 2130903881, 2130904202};
        attrIdsX = ids;
        ids = new int[]{2130903078, 2130903122, 2130903546, 2130903716, 2130903717, 2130903722, 2130903723, 2130903727, 2130903728, 2130903729, 2130903741, 2130903742, 2130903743, 2130903744, 2130903752, 2130903945};
        attrIdsY = ids;
        // attrIdsZ repeats the middle value of attrIdsH, which sits at index 0 here but at index 1
        // in attrIdsH.
        ids = new int[]{2130903913};
        attrIdsZ = ids;
        ids = new int[]{2130903175};
        attrIdsUpperA = ids;
        ids = new int[]{2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474};
        attrIdsUpperB = ids;
        ids = new int[]{16843039, 16843040, 16843840, 2130903122, 2130903170, 2130903463, 2130904202, 2130904210};
        attrIdsUpperC = ids;
        ids = new int[]{16843039, 2130903076, 2130903093, 2130903119, 2130903122, 2130903123, 2130903546, 2130903933, 2130904202, 2130904210};
        attrIdsUpperD = ids;
        // Twelve of attrIdsUpperE's sixteen entries lie below two billion, more small values than
        // any other array holds.
        ids = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903644, 2130903653, 2130904359, 2130904414};
        attrIdsUpperE = ids;
        ids = new int[]{2130904409};
        attrIdsUpperF = ids;
        // attrIdsUpperG is the longest array, with seventy-four values: seven below two billion
        // followed by sixty-seven above.
        ids = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903193, 2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903483, 2130903484, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903571, 2130903572, 2130903575, 2130903667, 2130903668, 2130903669, 2130903670, 2130903676, 2130903677, 2130903678, 2130903679, 2130904052, 2130904053, 2130904054, 2130904055, 2130904056, 2130904066, 2130904067, 2130904068, 2130904075, 2130904076, 2130904077, 2130904202, 2130904210, 2130904282, 2130904283, 2130904284, 2130904285, 2130904286, 2130904287, 2130904288, 2130904318, 2130904319, 2130904320};
        attrIdsUpperG = ids;
        ids = new int[]{16842804, 2130903560, 2130903561};
        attrIdsUpperH = ids;
    }
}
