/*
 * Runs one of four service actions for an AppRequest on the service core, chosen by mode: 0 hands
 * the request to handleRequest, 1 finishes it, 2 reprocesses it, and any other value applies
 * consent settings. Every branch calls core.prepare() first. Branch 1 and the consent branch then
 * check that they are on the scheduler's worker thread and that the core is ready, and reject an
 * empty package name, before touching state. The consent branch stores the parsed consent per
 * package and reprocesses the request when it changed; when the consent flag is on, it also caches
 * and persists a non-default DMA consent.
 */
package app.service;

import android.content.ContentValues;

import com.google.android.gms.internal.measurement.m8_2;
import util.Checks;

public final class ConsentTask implements Runnable{
    /**
     * Selects the branch in run(); every value above 2 takes the consent path.
     */
    public final int mode;

    public final ServiceStub owner;
    public final AppRequest request;
    public ConsentTask(ServiceStub owner, AppRequest request, int mode){
        this.mode = mode;
        this.owner = owner;
        this.request = request;
    }
    @Override
    public final void run() {
        switch(mode){
            case 0:
                owner.core.prepare();
                owner.core.handleRequest(request);
                return;
            case 1: {
                ServiceStub stub = owner;
                ServiceCore core = stub.core;
                core.prepare();
                ServiceCore service = stub.core;
                service.scheduler().checkWorkerThread();
                service.checkReady();
                Checks.checkNotEmpty(request.packageName);
                service.finishRequest(request);
                return;
            }
            case 2: {
                ServiceStub stub = owner;
                stub.core.prepare();
                stub.core.reprocessRequest(request);
                return;
            }
            default: {
                ServiceStub stub = owner;
                ServiceCore core = stub.core;
                core.prepare();
                AppRequest appRequest = request;
                ServiceCore service = stub.core;
                service.scheduler().checkWorkerThread();
                service.checkReady();
                Checks.checkNotEmpty(appRequest.packageName);
                m8_2.a();
                // With the consent flag off, the request's own priority is ignored and 100 is
                // passed to ConsentSettings.parse; with it on, a request priority of, say, 20 is
                // used instead.
                int priority = service.config().isEnabled(null, Flags.CONSENT_FLAG) ? appRequest.consentPriority : 100;
                ConsentSettings consent = ConsentSettings.parse(priority, appRequest.consentSettings);
                String packageName = appRequest.packageName;
                ConsentSettings previous = service.getConsent(packageName);
                service.log().verbose.logPair(packageName, consent, "Setting consent, package, consent");
                service.setConsent(packageName, consent);
                // The new settings' own consent types are the set compared against the previously
                // stored settings; any difference among them triggers reprocessing of the request.
                if(consent.differsFrom(previous, (ConsentType[]) consent.values.keySet().toArray(new ConsentType[0]))){
                    service.reprocessRequest(appRequest);
                }
                m8_2.a();
                if(service.config().isEnabled(null, Flags.CONSENT_FLAG)){
                    DmaConsent dmaConsent = DmaConsent.parse(appRequest.dmaConsentSettings);
                    // A DMA consent equal to the default is neither cached nor saved.
                    if(!DmaConsent.DEFAULT.equals(dmaConsent)){
                        service.log().verbose.logPair(packageName, dmaConsent, "Setting DMA consent. package, consent");
                        service.scheduler().checkWorkerThread();
                        service.checkReady();
                        m8_2.a();
                        service.dmaConsents.put(packageName, dmaConsent);
                        Database database = service.database;
                        ServiceCore.checkInitialized(database);
                        m8_2.a();
                        // The in-memory map is updated regardless, but the row keyed by app_id is
                        // written only when the database's config also has the flag enabled.
                        if(database.config().isEnabled(null, Flags.CONSENT_FLAG)){
                            Checks.checkNotNull(dmaConsent);
                            database.checkWorkerThread();
                            database.checkReady();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("app_id", packageName);
                            contentValues.put("dma_consent_settings", dmaConsent.settings);
                            database.saveConsent(contentValues);
                        }
                    }
                }
                return;
            }
        }
    }
}
