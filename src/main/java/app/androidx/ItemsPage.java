/*
 * Immutable pair of a BillingResult and a nullable list, exposed through getters; the result is
 * stored under the name cursor.
 */
package app.androidx;

import androidx.annotation.Nullable;

import java.util.List;

public final class ItemsPage {
    public final List items;
    public final BillingResult cursor;

    public final BillingResult getCursor() {
        return this.cursor;
    }

    public final List getItems() {
        return this.items;
    }

    public ItemsPage(BillingResult billingResult, @Nullable List list) {
        this.items = list;
        this.cursor = billingResult;
    }
}
