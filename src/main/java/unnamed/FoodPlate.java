package unnamed;

/** Set when the ready dish has been given to the cat. */
public final class FoodPlate {
    /**
     * Set by Cooking.tap at step 6 and cleared by Cooking.eaten when the eating ends.
     */
    public static boolean served;
}
