/*
 * Response model that collects distinct exchange type numbers in the order they are first added.
 */
package app.exchange.model;

import java.util.ArrayList;
import java.util.List;

import netmodel.BaseResponse;

public class ExchangeTypeList extends BaseResponse {
    public List exchangeTypes = new ArrayList();

    public void addExchangeType(Integer exchange_type) {
        if(!exchangeTypes.contains(exchange_type)) {
            exchangeTypes.add(exchange_type);
        }
    }

    /**
     * Returns a new list with the same elements, so edits to it leave the stored list unchanged.
     */
    public List getExchangeTypes() {
        return new ArrayList(exchangeTypes);
    }
}
