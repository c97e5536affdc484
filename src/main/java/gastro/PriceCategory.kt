package gastro

/** Whose price a menu shows; ALL shows every price. Stored by name in AppPreferences. */
enum class PriceCategory { ALL, STUDENT, EMPLOYEE, EXTERNAL }
