/*
 * Wraps a Play Billing BillingClient in RxJava types so callers can connect, look up product
 * details, launch purchase or subscription-change flows, acknowledge or consume purchases, and
 * read current or past purchases. Each operation is built with create, so nothing reaches the
 * client until someone subscribes, and each new subscription repeats the call. Most operations
 * report a billing failure as a Failure value through onSuccess rather than as a stream error, so
 * callers branch on the result type. connect and updateSubscription instead end with errors.
 * Purchase results from launched flows come back through onPurchasesUpdated, which pushes them
 * into one shared subject that purchaseUpdates hands out.
 */
package app.androidx;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.subjects.PublishSubject;

/**
 * Plays two roles: the app's BillingService and the client's PurchasesUpdatedListener. The
 * constructor registers this instance as the listener, so results of flows launched by the
 * purchase methods arrive in onPurchasesUpdated on this same object.
 */
public final class GooglePlayBilling implements BillingService, PurchasesUpdatedListener {


    /**
     * One client, created in the constructor and used by every method. It holds all connection
     * state, so isReady and endConnection simply delegate to it.
     */
    @NotNull
    public final BillingClient billingClient;

    /**
     * Hot stream of purchase results. onPurchasesUpdated writes to it and purchaseUpdates returns
     * it. A PublishSubject keeps no history, so an update that arrives before anyone subscribes
     * never reaches later subscribers.
     */
    @NotNull
    public final PublishSubject<PurchasesUpdateResponse> purchaseUpdatesSubject;

    /**
     * Only builds the client with pending purchases enabled and this object as listener. No
     * connection is started here; that waits until someone subscribes to connect.
     */
    public GooglePlayBilling(@NotNull Context context) {
        // Throws NullPointerException at once on a null context, before any client is built.
        Intrinsics.checkNotNullParameter(context, "context");
        // Construct the BillingClient
        BillingClient mBillingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        // The long text is only the message of the NullPointerException thrown if build returned
        // null. It has no effect when the client is non-null.
        Intrinsics.checkNotNullExpressionValue(mBillingClient, "newBuilder(context)\n            .enablePendingPurchases()\n            .setListener(this)\n            .build()");
        billingClient = mBillingClient;

        // Each instance gets its own subject, so two wrappers never share purchase updates.
        PublishSubject<PurchasesUpdateResponse> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create<PurchasesUpdatedResponse>()");
        purchaseUpdatesSubject = create;
    }

    @Override
    public boolean isSubscriptionSupported() {
        // Asked of the client on every call rather than cached, so the answer follows the client's
        // current state.
        final int responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode();

        if (responseCode != BillingClient.BillingResponseCode.OK) {
            BillingLog.info("Subscription is not support. Response code : " + responseCode);
        } else {
            BillingLog.info("Subscription is Ready.");
        }

        // Only OK counts as supported; every other response code gives false after being logged
        // above.
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Looks up details for subscription products in skuList. The returned Single succeeds either
     * with Success holding the details or with Failure holding the response code and debug
     * message. purchaseSubscription and updateSubscription both start from this lookup.
     */
    @NotNull
    @Override
    public Single<SkuDetailsResponse> querySubsSkuDetails(@NotNull List<String> skuList) {
        Intrinsics.checkNotNullParameter(skuList, "skuList");

        Single<SkuDetailsResponse> mSingle = Single.create((SingleOnSubscribe<SkuDetailsResponse>) emitter -> {

            // The type is fixed to SUBS; in-app products must be looked up through
            // queryInAppSkuDetails2, which differs only in this type.
            final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.SUBS)
                    .build();

            // The Single is completed later from this callback, not when the create body returns.
            // Until the client answers, the subscriber waits.
            billingClient.querySkuDetailsAsync(params, (response, skuDetailsList) -> {
                if (response.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // A null list on OK is replaced by an empty one, so Success never holds null.
                    // An OK answer that matches no product therefore yields an empty Success, not
                    // a Failure.
                    emitter.onSuccess(new SkuDetailsResponse.Success(skuDetailsList == null ? CollectionsKt.emptyList() : skuDetailsList));
                } else {
                    emitter.onSuccess(new SkuDetailsResponse.Failure(response.getResponseCode(), response.getDebugMessage()));
                }
            });
        });
        // As in the constructor, this text only labels the exception thrown if create returned
        // null.
        Intrinsics.checkNotNullExpressionValue(mSingle, "create {\n            val params = SkuDetailsParams.newBuilder()\n                .setSkusList(skuList)\n                .setType(BillingClient.SkuType.SUBS)\n                .build()\n            mBillingClient.querySkuDetailsAsync(params) { response, skuDetailsList ->\n                if (response.responseCode == BillingClient.BillingResponseCode.OK) {\n                    it.onSuccess(SkuDetailsResponse.Success(skuDetailsList ?: listOf()))\n                } else {\n                    it.onSuccess(\n                        SkuDetailsResponse.Failure(\n                            response.responseCode,\n                            response.debugMessage\n                        )\n                    )\n                }\n            }\n        }");
        return mSingle;
    }

    /**
     * Acknowledges the purchase identified by purchaseToken. It shares ConsumptionResponse with
     * consumePurchase, so both report success as a token and failure as code plus debug message.
     */
    @NotNull
    @Override
    public Single<ConsumptionResponse> acknowledgePurchase(@NotNull String purchaseToken) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");

        Single<ConsumptionResponse> mSingle = Single.create((SingleOnSubscribe<ConsumptionResponse>) emitter -> {


            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                    response -> {
                        if (response.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // The acknowledge callback supplies only a result, so the input token
                            // is echoed back. consumePurchase instead reports the token the client
                            // returns.
                            emitter.onSuccess(new ConsumptionResponse.Success(purchaseToken));
                        } else {
                            emitter.onSuccess(new ConsumptionResponse.Failure(response.getResponseCode(), response.getDebugMessage()));
                        }
                    });
        });
        Intrinsics.checkNotNullExpressionValue(mSingle, "create {\n            mBillingClient.acknowledgePurchase(\n                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()\n            ) { response ->\n                if (response.responseCode == BillingClient.BillingResponseCode.OK) {\n                    it.onSuccess(ConsumptionResponse.Success(purchaseToken))\n                } else {\n                    it.onSuccess(\n                        ConsumptionResponse.Failure(\n                            response.responseCode,\n                            response.debugMessage\n                        )\n                    )\n                }\n            }\n        }");
        return mSingle;
    }

    /**
     * Fetches the subscription purchase history records from the client. A non-OK answer comes
     * back as a Failure value with code and debug message.
     */
    @NotNull
    @Override
    public Single<PurchaseHistoryResponse> querySubsHistory() {
        Single<PurchaseHistoryResponse> mSingle = Single.create((SingleOnSubscribe<PurchaseHistoryResponse>) emitter -> {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (reponse, purchasesList) -> {
                if (reponse.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Null becomes an empty list here too, so an OK history with no records is an
                    // empty Success.
                    emitter.onSuccess(new PurchaseHistoryResponse.Success(purchasesList == null ? CollectionsKt.emptyList() : purchasesList));
                } else {
                    emitter.onSuccess(new PurchaseHistoryResponse.Failure(reponse.getResponseCode(), reponse.getDebugMessage()));
                }

            });

        });
        Intrinsics.checkNotNullExpressionValue(mSingle, "create {\n            mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { reponse, purchasesList ->\n                if (reponse.responseCode == BillingClient.BillingResponseCode.OK) {\n                    it.onSuccess(QueryPurchasesHistoryResponse.Success(purchasesList ?: listOf()))\n                } else {\n                    it.onSuccess(\n                        QueryPurchasesHistoryResponse.Failure(\n                            reponse.responseCode,\n                            reponse.debugMessage\n                        )\n                    )\n                }\n\n            }\n        }");
        return mSingle;
    }


    /**
     * Starts the client's connection when subscribed. If setup returns OK, it emits Success once
     * and completes. Unlike the query methods, failures end the stream as ConnectToGPException
     * errors. Each new subscription calls startConnection again, which is how a caller retries
     * after an error.
     */
    @NotNull
    @Override
    public Observable<ConnectionResponse> connect() {
        Observable<ConnectionResponse> mObservable = Observable.create((ObservableOnSubscribe<ConnectionResponse>) emitter -> billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // A dropped service connection is reported with a fixed message and carries no
                // response code.
                emitter.onError(new ConnectToGPException("GP Billing Service Disconnected"));
            }


            @Override
            public void onBillingSetupFinished(@NotNull BillingResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Exactly one value followed by completion, so a subscriber can treat connect
                    // as a one-shot result.
                    emitter.onNext(ConnectionResponse.Success.INSTANCE);
                    emitter.onComplete();
                } else {
                    // The Failure object is built only to turn its toString into the exception's
                    // text. The code and debug message are not kept in any other form.
                    emitter.onError(new ConnectToGPException(new ConnectionResponse.Failure(result.getResponseCode(), result.getDebugMessage()).toString()));
                }
            }
        }));
        Intrinsics.checkNotNullExpressionValue(mObservable, "create {\n            mBillingClient.startConnection(object : BillingClientStateListener {\n\n                override fun onBillingServiceDisconnected() {\n                        it.onError(ConnectToGPException(\"GP Billing Service Disconnected\"))\n                }\n\n                override fun onBillingSetupFinished(result: BillingResult) {\n                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {\n                        it.onNext(ConnectionResult.Success)\n                        it.onComplete()\n                    } else {\n                            it.onError(\n                                ConnectToGPException(\n                                    ConnectionResult.Failure(\n                                        result.responseCode,\n                                        result.debugMessage\n                                    ).toString()\n                                )\n                            )\n                        }\n                }\n            })\n        }");
        return mObservable;
    }

    /**
     * Looks up the in-app product for skuId, then launches its purchase screen on activity.
     * Success only means the flow was launched; whether the user actually bought the item arrives
     * later through purchaseUpdates.
     */
    @NotNull
    @Override
    public Single<PurchaseResponse> purchaseInApp(@NotNull String skuId, @NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(activity, "activity");

        // flatMap launches the flow only after the details lookup answers. A lookup Failure
        // short-circuits into a PurchaseResponse.Failure without touching the activity.
        Single<PurchaseResponse> mSingle = queryInAppSkuDetails2(CollectionsKt.listOf(skuId))
                .flatMap(detailResponse -> {
                    Single<PurchaseResponse> singleSource;
                    if (detailResponse instanceof SkuDetailsResponse.Success) {
                        singleSource = Single.create(emitter -> {

                            // Only the first returned detail is used; with one requested sku that
                            // is the product itself. If the lookup succeeded but returned no
                            // details, get(0) throws and the Single ends with an error instead of
                            // a Failure value.
                            final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(((SkuDetailsResponse.Success) detailResponse).getSkuDetailsList().get(0))
                                    .build();
                            // Called inside create, so it runs on the thread that subscribes.
                            // Because it starts the purchase UI on activity, that thread matters
                            // to the caller.
                            final BillingResult responseCode = billingClient.launchBillingFlow(activity, flowParams);
                            if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                emitter.onSuccess(PurchaseResponse.Success.INSTANCE);
                            } else {
                                emitter.onSuccess(new PurchaseResponse.Failure(responseCode.getResponseCode(), responseCode.getDebugMessage()));
                            }
                        });

                    } else if (detailResponse instanceof SkuDetailsResponse.Failure) {
                        // Passes the lookup's code and debug message through unchanged, so the
                        // caller sees why the product could not be found.
                        singleSource = Single.just(new PurchaseResponse.Failure(
                                ((SkuDetailsResponse.Failure) detailResponse).getBillingResponse(),
                                ((SkuDetailsResponse.Failure) detailResponse).getDebugMessage()));

                    } else {
                        // Reached only for a SkuDetailsResponse that is neither Success nor
                        // Failure. Throwing inside flatMap ends the returned Single with that
                        // error.
                        throw new NoWhenBranchMatchedException();
                    }

                    return singleSource;
                });
        Intrinsics.checkNotNullExpressionValue(mSingle, "queryInAppSkuDetails(listOf(skuId))\n            .flatMap { detailResponse ->\n                when (detailResponse) {\n                    is SkuDetailsResponse.Success -> {\n                        Single.create {\n                            val flowParams = BillingFlowParams.newBuilder()\n                                .setSkuDetails(detailResponse.skuDetailsList[0])\n                                .build()\n                            val response = mBillingClient.launchBillingFlow(activity, flowParams)\n                            if (response.responseCode == BillingClient.BillingResponseCode.OK) {\n                                it.onSuccess(PurchaseResponse.Success)\n                            } else {\n                                it.onSuccess(\n                                    PurchaseResponse.Failure(\n                                        response.responseCode,\n                                        response.debugMessage\n                                    )\n                                )\n                            }\n                        }\n                    }\n                    is SkuDetailsResponse.Failure -> {\n                        Single.just(\n                            PurchaseResponse.Failure(\n                                detailResponse.billingResponse,\n                                detailResponse.debugMessage\n                            )\n                        )\n                    }\n                }\n\n            }");
        return mSingle;
    }


    /**
     * Launches a flow that buys newSkuId as a subscription and, when a current purchase of
     * oldSkuId is found, ties the flow to that purchase's token. The details lookup and the
     * owned-subscriptions query run together, and the flow starts only when both have answered.
     * Unlike purchaseSubscription, a failed lookup or query becomes a stream error rather than a
     * Failure value.
     */
    @NotNull
    @Override
    public Single<PurchaseResponse> updateSubscription(@NotNull String oldSkuId, @NotNull String newSkuId, @NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(oldSkuId, "oldSkuId");
        Intrinsics.checkNotNullParameter(newSkuId, "newSkuId");
        Intrinsics.checkNotNullParameter(activity, "activity");

        // zip subscribes to both Singles. The combiner pairs the first new-product detail with the
        // matched old purchase into a SubscriptionUpdate. If either side errors, the zip errors
        // and no flow is launched.
        Single<PurchaseResponse> mSingle = Single.zip(
                querySubsSkuDetails(CollectionsKt.listOf(newSkuId))
                        .map(value -> {
                            if (value instanceof SkuDetailsResponse.Success) {
                                return (SkuDetailsResponse.Success) value;
                            } else {
                                // Turning Failure into an error here means the combiner only ever
                                // receives a Success.
                                throw new SkuNotFoundException(value.toString());
                            }
                        }),
                querySubsPurchases()
                        .map(response -> {
                            if (response instanceof QueryPurchasesResponse.Success) {
                                // Takes the first owned subscription whose sku list contains
                                // oldSkuId. A purchase can carry several skus, so contains is used
                                // instead of equality. orElse yields null when nothing matches.
                                return (((QueryPurchasesResponse.Success) response).getPurchaseList())
                                        .stream()
                                        .filter(purchase -> purchase.getSkus().contains(oldSkuId))
                                        .findFirst()
                                        .orElse(null);
                            } else {
                                // A failed purchase query aborts the update with this exception,
                                // carrying the response's text.
                                throw new QuerySubscriptionPurchasesException(response.toString());
                            }
                        }),
                (detial, purchaseList) -> new SubscriptionUpdate(detial.getSkuDetailsList()
                        .get(0), purchaseList))
                .flatMap(updateParam -> Single.create(emitter -> {

                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                            .setSkuDetails(updateParam.getSkuDetails());
                    //如果没有找到旧的商品，就变成一般订阅
                    if (updateParam.getOldPurchase() != null) {
                        // Attaching the old purchase token makes the Play flow replace that
                        // subscription instead of opening a separate one.
                        builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldSkuPurchaseToken(updateParam.getOldPurchase().getPurchaseToken())
                                .build());
                    }
                    final BillingFlowParams flowParams = builder.build();

                    // As with the other purchase methods, OK only means the flow opened; the
                    // outcome of the change arrives through onPurchasesUpdated.
                    final BillingResult response = billingClient.launchBillingFlow(activity, flowParams);
                    if (response.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        emitter.onSuccess(PurchaseResponse.Success.INSTANCE);
                    } else {
                        emitter.onSuccess(new PurchaseResponse.Failure(response.getResponseCode(), response.getDebugMessage()));
                    }
                }));
        Intrinsics.checkNotNullExpressionValue(mSingle, "zip(querySubscriptionsSkuDetails(listOf(newSkuId))\n            .map {\n                if (it is SkuDetailsResponse.Success) {\n                    it\n                } else {\n                    throw SkuNotFoundException(it.toString())\n                }\n            }, querySubscriptionPurchases()\n            .map {\n                if (it is QueryPurchasesResponse.Success) {\n                    it.purchaseList.firstOrNull {\n                        it.skus.contains(newSkuId)\n                    }\n                } else {\n                    throw QuerySubscriptionPurchasesException(\n                        it.toString()\n                    )\n                }\n            }, { detial, purchaseList ->\n            SubscriptionUpdate(detial.skuDetailsList[0], purchaseList)\n        }).flatMap { updateParam ->\n            Single.create {\n                val flowParams = BillingFlowParams.newBuilder()\n                    .setSkuDetails(updateParam.skuDetails)\n                    .apply {\n                        //\u5982\u679c\u6ca1\u6709\u627e\u5230\u65e7\u7684\u5546\u54c1\uff0c\u5c31\u53d8\u6210\u4e00\u822c\u8ba2\u9605\n                        if (updateParam.oldPurchase != null) {\n                            this.setSubscriptionUpdateParams(\n                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()\n                                    .setOldSkuPurchaseToken(updateParam.oldPurchase.purchaseToken)\n                                    .build()\n                            )\n                        }\n                    }\n                    .build()\n                val response = mBillingClient.launchBillingFlow(activity, flowParams)\n                if (response.responseCode == BillingClient.BillingResponseCode.OK) {\n                    it.onSuccess(PurchaseResponse.Success)\n                } else {\n                    it.onSuccess(\n                        PurchaseResponse.Failure(\n                            response.responseCode,\n                            response.debugMessage\n                        )\n                    )\n                }\n            }\n        }");
        return mSingle;
    }

    /**
     * Every caller gets the same subject, so each subscriber sees every update pushed by
     * onPurchasesUpdated from the moment it subscribes.
     */
    @NotNull
    @Override
    public Observable<PurchasesUpdateResponse> purchaseUpdates() {
        return purchaseUpdatesSubject;
    }


    /**
     * Same path as purchaseInApp, but the details come from querySubsSkuDetails, so the flow is
     * for a subscription. It does not look for an owned subscription to replace;
     * updateSubscription does that.
     */
    @NotNull
    @Override
    public Single<PurchaseResponse> purchaseSubscription(@NotNull String skuId, @NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Single<PurchaseResponse> mSingle = querySubsSkuDetails(CollectionsKt.listOf(skuId))
                .flatMap(detailResponse -> {
                    Single<PurchaseResponse> singleSource;
                    if (detailResponse instanceof SkuDetailsResponse.Success) {
                        // Built lazily like the others, so the flow is launched only when the
                        // lookup's Success reaches this point.
                        singleSource = Single.create(emitter -> {

                            final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(((SkuDetailsResponse.Success) detailResponse).getSkuDetailsList().get(0))
                                    .build();
                            final BillingResult response = billingClient.launchBillingFlow(activity, flowParams);
                            // Logs the launch result's message and code before it is turned into a
                            // response, for both the OK and the failing case.
                            BillingLog.debug("subscription msg:" + response.getDebugMessage() + ",code:" + response.getResponseCode());
                            if (response.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                emitter.onSuccess(PurchaseResponse.Success.INSTANCE);
                            } else {
                                emitter.onSuccess(new PurchaseResponse.Failure(response.getResponseCode(), response.getDebugMessage()));
                            }
                        });


                    } else if (detailResponse instanceof SkuDetailsResponse.Failure) {

                        singleSource = Single.just(new PurchaseResponse.Failure(
                                ((SkuDetailsResponse.Failure) detailResponse).getBillingResponse(),
                                ((SkuDetailsResponse.Failure) detailResponse).getDebugMessage()));
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return singleSource;
                });
        Intrinsics.checkNotNullExpressionValue(mSingle, "querySubscriptionsSkuDetails(listOf(skuId))\n            .flatMap { detailResponse ->\n                when (detailResponse) {\n                    is SkuDetailsResponse.Success -> {\n                        Single.create {\n                            val flowParams = BillingFlowParams.newBuilder()\n                                .setSkuDetails(detailResponse.skuDetailsList[0])\n                                .build()\n                            val response = mBillingClient.launchBillingFlow(activity, flowParams)\n                            BillingSdkLog.d(\"subscription msg:\" + response.debugMessage + \",code:\" + response.responseCode)\n                            if (response.responseCode == BillingClient.BillingResponseCode.OK) {\n                                it.onSuccess(PurchaseResponse.Success)\n                            } else {\n                                it.onSuccess(\n                                    PurchaseResponse.Failure(\n                                        response.responseCode,\n                                        response.debugMessage\n                                    )\n                                )\n                            }\n                        }\n                    }\n                    is SkuDetailsResponse.Failure -> {\n                        Single.just(\n                            PurchaseResponse.Failure(\n                                detailResponse.billingResponse,\n                                detailResponse.debugMessage\n                            )\n                        )\n                    }\n                }\n\n            }");
        return mSingle;
    }


    /**
     * Delegates to the client only. The update subject is left open, so subscribers to
     * purchaseUpdates stay subscribed after this call.
     */
    @Override
    public void endConnection() {
        billingClient.endConnection();
    }

    /**
     * Reports the client's own connection state; this class keeps no separate flag.
     */
    @Override
    public boolean isReady() {
        return billingClient.isReady();
    }

    /**
     * Same as querySubsSkuDetails but with the INAPP type; purchaseInApp builds on it. The list is
     * handed to the client as given.
     */
    @NotNull
    @Override
    public Single<SkuDetailsResponse> queryInAppSkuDetails2(@NotNull List<String> skuList) {
        Intrinsics.checkNotNullParameter(skuList, "skuList");
        Single<SkuDetailsResponse> mSingle = Single.create((SingleOnSubscribe<SkuDetailsResponse>) emitter -> {

            final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.querySkuDetailsAsync(params, (response, skuDetailsList) -> {
                if (response.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    emitter.onSuccess(new SkuDetailsResponse.Success(skuDetailsList == null ? CollectionsKt.emptyList() : skuDetailsList));
                } else {
                    emitter.onSuccess(new SkuDetailsResponse.Failure(response.getResponseCode(), response.getDebugMessage()));
                }
            });
        });
        Intrinsics.checkNotNullExpressionValue(mSingle, "create {\n            val params = SkuDetailsParams.newBuilder()\n                .setSkusList(skuList)\n                .setType(BillingClient.SkuType.INAPP)\n                .build()\n            mBillingClient.querySkuDetailsAsync(params) { response, skuDetailsList ->\n                if (response.responseCode == BillingClient.BillingResponseCode.OK) {\n                    it.onSuccess(SkuDetailsResponse.Success(skuDetailsList ?: listOf()))\n                } else {\n                    it.onSuccess(\n                        SkuDetailsResponse.Failure(\n                            response.responseCode,\n                            response.debugMessage\n                        )\n                    )\n                }\n            }\n        }");
        return mSingle;
    }


    /**
     * Consumes the purchase with the given token so the in-app product can be bought again. On OK
     * it reports the token the client hands back in the callback.
     */
    @NotNull
    @Override
    public Single<ConsumptionResponse> consumePurchase(@NotNull String purchaseToken) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Single<ConsumptionResponse> mSingle = Single.create((SingleOnSubscribe<ConsumptionResponse>) it -> {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), (response, outToken) -> {
                if (response.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    it.onSuccess(new ConsumptionResponse.Success(outToken));
                } else {
                    it.onSuccess(new ConsumptionResponse.Failure(response.getResponseCode(), response.getDebugMessage()));
                }
            });
        });
        Intrinsics.checkNotNullExpressionValue(mSingle, "create {\n            mBillingClient.consumeAsync(\n                ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()\n            ) { response, outToken ->\n                if (response.responseCode == BillingClient.BillingResponseCode.OK) {\n                    it.onSuccess(ConsumptionResponse.Success(outToken))\n                } else {\n                    it.onSuccess(\n                        ConsumptionResponse.Failure(\n                            response.responseCode,\n                            response.debugMessage\n                        )\n                    )\n                }\n            }\n        }");
        return mSingle;
    }


    /**
     * Reads the in-app purchases currently owned. queryPurchases returns its result directly, so
     * the Single completes inside create on the subscribing thread rather than from a later
     * callback.
     */
    @NotNull
    @Override
    public Single<QueryPurchasesResponse> queryInAppPurchases() {
        Single<QueryPurchasesResponse> mSingle = Single.create((SingleOnSubscribe<QueryPurchasesResponse>) it -> {
            final Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Null becomes an empty list, so owning nothing gives an empty Success.
                it.onSuccess(new QueryPurchasesResponse.Success(result.getPurchasesList() == null ? CollectionsKt.emptyList() : result.getPurchasesList()));
            } else {
                // Only the response code is kept here, unlike the async queries, which also keep
                // the debug message.
                it.onSuccess(new QueryPurchasesResponse.Failure(result.getResponseCode()));
            }
        });
        Intrinsics.checkNotNullExpressionValue(mSingle, "create {\n            val result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP)\n            if (result.responseCode == BillingClient.BillingResponseCode.OK) {\n                it.onSuccess(QueryPurchasesResponse.Success(result.purchasesList ?: emptyList()))\n            } else {\n                it.onSuccess(QueryPurchasesResponse.Failure(result.responseCode))\n            }\n        }");
        return mSingle;
    }

    /**
     * Same as queryInAppPurchases but for SUBS. updateSubscription uses it to find the purchase
     * being replaced.
     */
    @NotNull
    @Override
    public Single<QueryPurchasesResponse> querySubsPurchases() {
        Single<QueryPurchasesResponse> mSingle = Single.create((SingleOnSubscribe<QueryPurchasesResponse>) it -> {

            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                it.onSuccess(new QueryPurchasesResponse.Success(result.getPurchasesList() == null ? CollectionsKt.emptyList() : result.getPurchasesList()));
            } else {
                it.onSuccess(new QueryPurchasesResponse.Failure(result.getResponseCode()));
            }
        });
        Intrinsics.checkNotNullExpressionValue(mSingle, "create {\n            val result = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)\n            if (result.responseCode == BillingClient.BillingResponseCode.OK) {\n                it.onSuccess(QueryPurchasesResponse.Success(result.purchasesList ?: emptyList()))\n            } else {\n                it.onSuccess(QueryPurchasesResponse.Failure(result.responseCode))\n            }\n        }");
        return mSingle;
    }

    /**
     * Fetches in-app purchase history, mirroring querySubsHistory with the INAPP type.
     */
    @NotNull
    @Override
    public Single<PurchaseHistoryResponse> queryInAppHistory() {
        Single<PurchaseHistoryResponse> mSingle = Single.create((SingleOnSubscribe<PurchaseHistoryResponse>) it -> {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (response, purchasesList) -> {
                if (response.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    it.onSuccess(new PurchaseHistoryResponse.Success(purchasesList == null ? CollectionsKt.emptyList() : purchasesList));
                } else {
                    it.onSuccess(new PurchaseHistoryResponse.Failure(response.getResponseCode(), response.getDebugMessage()));
                }
            });
        });
        Intrinsics.checkNotNullExpressionValue(mSingle, "create {\n            mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { response, purchasesList ->\n                if (response.responseCode == BillingClient.BillingResponseCode.OK) {\n                    it.onSuccess(QueryPurchasesHistoryResponse.Success(purchasesList ?: listOf()))\n                } else {\n                    it.onSuccess(\n                        QueryPurchasesHistoryResponse.Failure(\n                            response.responseCode,\n                            response.debugMessage\n                        )\n                    )\n                }\n            }\n        }");
        return mSingle;
    }

    /**
     * Receives the client's purchase results, including those of flows launched by this class, and
     * turns each into a PurchasesUpdateResponse pushed into the subject. Any non-OK result, such
     * as a cancelled flow, arrives as a Failure carrying only its code.
     */
    @Override
    public void onPurchasesUpdated(@NotNull BillingResult result, @Nullable List<Purchase> list) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // A null list on OK becomes empty, so Success never holds null.
            purchaseUpdatesSubject.onNext(new PurchasesUpdateResponse.Success(list == null ? CollectionsKt.emptyList() : list));
        } else {
            purchaseUpdatesSubject.onNext(new PurchasesUpdateResponse.Failure(result.getResponseCode()));
        }
    }
}
