/*
 * Supplier that reads a country code from a country record and returns it boxed: the default
 * country when mode is 0, the current country for any other mode.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.CountryRecord;

public final class CountrySupplier
implements Supplier {
    public final int mode;
    public final CountryRecord record;

    public CountrySupplier(CountryRecord countryRecord, int mode) {
        this.mode = mode;
        this.record = countryRecord;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        CountryRecord countryRecord = this.record;
        switch (mode) {
            default: {
                return countryRecord.getCurrentCountry();
            }
            case 0: 
        }
        return countryRecord.getDefaultCountry();
    }
}
