package unnamed;

/**
 * Monthly payment of an equal-instalment mortgage (本息平均攤還). The loan amount is in 萬 (10,000
 * NT$), as listing prices are; the result is the monthly payment in NT$.
 */
public class LoanCalculator {

    private LoanCalculator() {
    }

    /**
     * @param amount     loan amount in 萬
     * @param annualRate yearly interest rate as a fraction (0.02 for 2%)
     * @param years      loan term in years
     * @return the monthly payment in NT$; 0 for a term of no months
     */
    public static double calculatePayment(int amount, float annualRate, int years) {
        double principal = amount * 10000.0;
        int months = years * 12;
        if (months <= 0) {
            return 0;
        }
        double monthlyRate = annualRate / 12.0;
        if (monthlyRate == 0) {
            return principal / months;
        }
        double factor = Math.pow(1 + monthlyRate, months);
        return principal * monthlyRate * factor / (factor - 1);
    }
}
