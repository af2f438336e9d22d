/*
 * Answers every FeatureFlags getter by routing it through one BiPredicate supplied at
 * construction, so the caller decides each flag's boolean at run time. Each getter hands getValue
 * two things: the flag's fully qualified name string and a method reference to the same getter on
 * the FeatureFlags interface. The BiPredicate may apply that reference to some other FeatureFlags
 * object to read a fallback value. getFlagNames returns the same name strings in the same order as
 * the getters, so callers can list every flag this class answers for. A per-instance name set
 * backs isFlagReadOnlyOptimized, which also needs isOptimizationEnabled to be true, and as written
 * that method returns false.
 */
package com.android.internal.telephony.flags;

import android.compat.annotation.UnsupportedAppUsage;

import com.android.aconfig.annotations.AssumeTrueForR8;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Holds no flag values of its own: every answer comes from the stored BiPredicate at call time.
 * Two calls to the same getter can therefore return different results if the BiPredicate's answer
 * changes between them. Both fields are assigned once, during construction, and the shown code
 * never reassigns them.
 */
public class CustomFeatureFlags implements FeatureFlags {
    /**
     * Decides every flag value. The first argument is the flag name string and the second is the
     * matching FeatureFlags getter as a Predicate. It is called once per getter invocation with no
     * caching. The reference is not null-checked, so a null here shows up as a
     * NullPointerException on the first flag read, not at construction.
     */
    private BiPredicate<String, Predicate<FeatureFlags>> mGetValueImpl;

    /**
     * Stores the BiPredicate as given. Instance field initializers, including the read-only name
     * set declared at the bottom of the class, run before this body. That set is therefore filled
     * before any method can be called on the new object, even though it is declared after the
     * methods.
     */
    public CustomFeatureFlags(BiPredicate<String, Predicate<FeatureFlags>> getValueImpl) {
        mGetValueImpl = getValueImpl;
    }

    /**
     * Pattern for every getter below: the name string is the package prefix followed by the
     * getter's name in lower snake case, and the method reference points at the interface method
     * this one overrides. Here that is
     * com.android.internal.telephony.flags.add_anomaly_when_notify_config_changed_with_invalid_phone
     * paired with FeatureFlags::addAnomalyWhenNotifyConfigChangedWithInvalidPhone.
     */
    @Override @UnsupportedAppUsage
    public boolean addAnomalyWhenNotifyConfigChangedWithInvalidPhone() {
        // The result is whatever mGetValueImpl.test returns for this pair, passed back unchanged.
        // No default is applied here, so if the BiPredicate returns false for names it does not
        // recognise, this flag reads as off.
        return getValue(
            "com.android.internal.telephony.flags.add_anomaly_when_notify_config_changed_with_invalid_phone",
            FeatureFlags::addAnomalyWhenNotifyConfigChangedWithInvalidPhone
        );
    }
    @Override @UnsupportedAppUsage
    public boolean addRatRelatedSuggestedActionToImsRegistration() {
        // FeatureFlags::addRatRelatedSuggestedActionToImsRegistration is a
        // Predicate<FeatureFlags>: calling test(other) on it runs
        // other.addRatRelatedSuggestedActionToImsRegistration(). This is how a BiPredicate can
        // read the value a different FeatureFlags instance would give for the same flag.
        return getValue(
            "com.android.internal.telephony.flags.add_rat_related_suggested_action_to_ims_registration",
            FeatureFlags::addRatRelatedSuggestedActionToImsRegistration
        );
    }
    @Override @UnsupportedAppUsage
    public boolean allowMmtelInNonVops() {
        // This string must match its getFlagNames entry character for character. Otherwise a
        // BiPredicate keyed by the listed names never sees this flag's name and cannot map a value
        // to it.
        return getValue(
            "com.android.internal.telephony.flags.allow_mmtel_in_non_vops",
            FeatureFlags::allowMmtelInNonVops
        );
    }
    @Override @UnsupportedAppUsage
    public boolean answerAudioOnlyWhenAnsweringViaMmiCode() {
        // The getter adds no negation and does not combine its answer with other flags. Each flag
        // here resolves independently of the others, through its own name alone.
        return getValue(
            "com.android.internal.telephony.flags.answer_audio_only_when_answering_via_mmi_code",
            FeatureFlags::answerAudioOnlyWhenAnsweringViaMmiCode
        );
    }
    @Override @UnsupportedAppUsage
    public boolean apDomainSelectionEnabled() {
        // The name and the reference are hard-coded together. If this string were paired with a
        // different interface method, a BiPredicate that falls back through the getter would
        // report another flag's value under this name.
        return getValue(
            "com.android.internal.telephony.flags.ap_domain_selection_enabled",
            FeatureFlags::apDomainSelectionEnabled
        );
    }
    @Override @UnsupportedAppUsage
    public boolean apnSettingFieldSupportFlag() {
        return getValue(
            "com.android.internal.telephony.flags.apn_setting_field_support_flag",
            FeatureFlags::apnSettingFieldSupportFlag
        );
    }
    @Override @UnsupportedAppUsage
    public boolean autoDataSwitchAllowRoaming() {
        return getValue(
            "com.android.internal.telephony.flags.auto_data_switch_allow_roaming",
            FeatureFlags::autoDataSwitchAllowRoaming
        );
    }
    @Override @UnsupportedAppUsage
    public boolean autoDataSwitchUsesDataEnabled() {
        // This name shares the auto_data_switch_ prefix with the getter just above. Lookups must
        // compare whole names, because a prefix match would confuse the two flags.
        return getValue(
            "com.android.internal.telephony.flags.auto_data_switch_uses_data_enabled",
            FeatureFlags::autoDataSwitchUsesDataEnabled
        );
    }
    @Override @UnsupportedAppUsage
    public boolean backupAndRestoreForEnable2g() {
        // Digits can stay attached to the letters around them in the snake-case name:
        // backupAndRestoreForEnable2g becomes backup_and_restore_for_enable_2g, with an underscore
        // before the 2 and the g joined to it.
        return getValue(
            "com.android.internal.telephony.flags.backup_and_restore_for_enable_2g",
            FeatureFlags::backupAndRestoreForEnable2g
        );
    }
    @Override @UnsupportedAppUsage
    public boolean callExtraForNonHoldSupportedCarriers() {
        return getValue(
            "com.android.internal.telephony.flags.call_extra_for_non_hold_supported_carriers",
            FeatureFlags::callExtraForNonHoldSupportedCarriers
        );
    }
    @Override @UnsupportedAppUsage
    public boolean carrierEnabledSatelliteFlag() {
        // The trailing _flag is part of this name string, and likewise for
        // oem_enabled_satellite_flag further down. Dropping it would produce a name that is absent
        // from getFlagNames.
        return getValue(
            "com.android.internal.telephony.flags.carrier_enabled_satellite_flag",
            FeatureFlags::carrierEnabledSatelliteFlag
        );
    }
    @Override @UnsupportedAppUsage
    public boolean carrierRestrictionRulesEnhancement() {
        return getValue(
            "com.android.internal.telephony.flags.carrier_restriction_rules_enhancement",
            FeatureFlags::carrierRestrictionRulesEnhancement
        );
    }
    @Override @UnsupportedAppUsage
    public boolean carrierRestrictionStatus() {
        // carrier_restriction_status is also the tail of set_carrier_restriction_status further
        // down. Matching names by suffix or substring would tie these two separate flags together;
        // only exact equality keeps them apart.
        return getValue(
            "com.android.internal.telephony.flags.carrier_restriction_status",
            FeatureFlags::carrierRestrictionStatus
        );
    }
    @Override @UnsupportedAppUsage
    public boolean changeMethodOfObtainingImsRegistrationRadioTech() {
        return getValue(
            "com.android.internal.telephony.flags.change_method_of_obtaining_ims_registration_radio_tech",
            FeatureFlags::changeMethodOfObtainingImsRegistrationRadioTech
        );
    }
    @Override @UnsupportedAppUsage
    public boolean cleanupOpenLogicalChannelRecordOnDispose() {
        return getValue(
            "com.android.internal.telephony.flags.cleanup_open_logical_channel_record_on_dispose",
            FeatureFlags::cleanupOpenLogicalChannelRecordOnDispose
        );
    }
    @Override @UnsupportedAppUsage
    public boolean clearCachedImsPhoneNumberWhenDeviceLostImsRegistration() {
        return getValue(
            "com.android.internal.telephony.flags.clear_cached_ims_phone_number_when_device_lost_ims_registration",
            FeatureFlags::clearCachedImsPhoneNumberWhenDeviceLostImsRegistration
        );
    }
    @Override @UnsupportedAppUsage
    public boolean combineRilDeathHandle() {
        return getValue(
            "com.android.internal.telephony.flags.combine_ril_death_handle",
            FeatureFlags::combineRilDeathHandle
        );
    }
    @Override @UnsupportedAppUsage
    public boolean conferenceHoldUnholdChangedToSendMessage() {
        return getValue(
            "com.android.internal.telephony.flags.conference_hold_unhold_changed_to_send_message",
            FeatureFlags::conferenceHoldUnholdChangedToSendMessage
        );
    }
    @Override @UnsupportedAppUsage
    public boolean dataCallSessionStatsCapturesCrossSimCalling() {
        // Getters appear in the same order as the entries in getFlagNames. A new flag should go at
        // the matching position in both places so the two lists stay easy to check against each
        // other.
        return getValue(
            "com.android.internal.telephony.flags.data_call_session_stats_captures_cross_sim_calling",
            FeatureFlags::dataCallSessionStatsCapturesCrossSimCalling
        );
    }
    @Override @UnsupportedAppUsage
    public boolean dataOnlyCellularService() {
        return getValue(
            "com.android.internal.telephony.flags.data_only_cellular_service",
            FeatureFlags::dataOnlyCellularService
        );
    }
    @Override @UnsupportedAppUsage
    public boolean dataOnlyServiceAllowEmergencyCallOnly() {
        return getValue(
            "com.android.internal.telephony.flags.data_only_service_allow_emergency_call_only",
            FeatureFlags::dataOnlyServiceAllowEmergencyCallOnly
        );
    }
    @Override @UnsupportedAppUsage
    public boolean dataRatMetricEnabled() {
        return getValue(
            "com.android.internal.telephony.flags.data_rat_metric_enabled",
            FeatureFlags::dataRatMetricEnabled
        );
    }
    @Override @UnsupportedAppUsage
    public boolean dismissNetworkSelectionNotificationOnSimDisable() {
        return getValue(
            "com.android.internal.telephony.flags.dismiss_network_selection_notification_on_sim_disable",
            FeatureFlags::dismissNetworkSelectionNotificationOnSimDisable
        );
    }
    @Override @UnsupportedAppUsage
    public boolean doNotOverridePreciseLabel() {
        // This is the named flag that mReadOnlyFlagsSet lists, so isFlagReadOnlyOptimized tests it
        // against isOptimizationEnabled. The getter itself still reads through the BiPredicate
        // like every other getter, so the set has no effect on the value returned here.
        return getValue(
            "com.android.internal.telephony.flags.do_not_override_precise_label",
            FeatureFlags::doNotOverridePreciseLabel
        );
    }
    @Override @UnsupportedAppUsage
    public boolean domainSelectionMetricsEnabled() {
        return getValue(
            "com.android.internal.telephony.flags.domain_selection_metrics_enabled",
            FeatureFlags::domainSelectionMetricsEnabled
        );
    }
    @Override @UnsupportedAppUsage
    public boolean dsrsDiagnosticsEnabled() {
        return getValue(
            "com.android.internal.telephony.flags.dsrs_diagnostics_enabled",
            FeatureFlags::dsrsDiagnosticsEnabled
        );
    }
    @Override @UnsupportedAppUsage
    public boolean emergencyRegistrationState() {
        return getValue(
            "com.android.internal.telephony.flags.emergency_registration_state",
            FeatureFlags::emergencyRegistrationState
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableAeadAlgorithms() {
        return getValue(
            "com.android.internal.telephony.flags.enable_aead_algorithms",
            FeatureFlags::enableAeadAlgorithms
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableCarrierConfigN1ControlAttempt2() {
        // enableCarrierConfigN1ControlAttempt2 maps to enable_carrier_config_n1_control_attempt2,
        // where a digit that follows a letter stays joined to it with no underscore. Compare
        // hidePrefer3gItem below, where the digit starts a segment of its own. The digit handling
        // is not uniform, so each name must be copied exactly, not derived mechanically.
        return getValue(
            "com.android.internal.telephony.flags.enable_carrier_config_n1_control_attempt2",
            FeatureFlags::enableCarrierConfigN1ControlAttempt2
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableIdentifierDisclosureTransparency() {
        return getValue(
            "com.android.internal.telephony.flags.enable_identifier_disclosure_transparency",
            FeatureFlags::enableIdentifierDisclosureTransparency
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableIdentifierDisclosureTransparencyUnsolEvents() {
        // This name extends enable_identifier_disclosure_transparency with _unsol_events. The two
        // are separate flags, each with its own getter, its own getFlagNames entry and its own
        // BiPredicate answer. The same holds for the modem cipher pair below.
        return getValue(
            "com.android.internal.telephony.flags.enable_identifier_disclosure_transparency_unsol_events",
            FeatureFlags::enableIdentifierDisclosureTransparencyUnsolEvents
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableModemCipherTransparency() {
        return getValue(
            "com.android.internal.telephony.flags.enable_modem_cipher_transparency",
            FeatureFlags::enableModemCipherTransparency
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableModemCipherTransparencyUnsolEvents() {
        return getValue(
            "com.android.internal.telephony.flags.enable_modem_cipher_transparency_unsol_events",
            FeatureFlags::enableModemCipherTransparencyUnsolEvents
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableMultipleSaProposals() {
        return getValue(
            "com.android.internal.telephony.flags.enable_multiple_sa_proposals",
            FeatureFlags::enableMultipleSaProposals
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableSipSubscribeRetry() {
        return getValue(
            "com.android.internal.telephony.flags.enable_sip_subscribe_retry",
            FeatureFlags::enableSipSubscribeRetry
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableTelephonyAnalytics() {
        return getValue(
            "com.android.internal.telephony.flags.enable_telephony_analytics",
            FeatureFlags::enableTelephonyAnalytics
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enableWpsCheckApiFlag() {
        return getValue(
            "com.android.internal.telephony.flags.enable_wps_check_api_flag",
            FeatureFlags::enableWpsCheckApiFlag
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enforceSubscriptionUserFilter() {
        // If the BiPredicate throws, the exception propagates out of this getter unchanged.
        // Nothing in this class catches it, so a failing lookup fails the caller's flag read.
        return getValue(
            "com.android.internal.telephony.flags.enforce_subscription_user_filter",
            FeatureFlags::enforceSubscriptionUserFilter
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enforceTelephonyFeatureMapping() {
        return getValue(
            "com.android.internal.telephony.flags.enforce_telephony_feature_mapping",
            FeatureFlags::enforceTelephonyFeatureMapping
        );
    }
    @Override @UnsupportedAppUsage
    public boolean enforceTelephonyFeatureMappingForPublicApis() {
        // A longer name that begins with another flag's full name, as this one does with
        // enforce_telephony_feature_mapping, is still a separate key. Exact string comparison is
        // what keeps the two apart.
        return getValue(
            "com.android.internal.telephony.flags.enforce_telephony_feature_mapping_for_public_apis",
            FeatureFlags::enforceTelephonyFeatureMappingForPublicApis
        );
    }
    @Override @UnsupportedAppUsage
    public boolean ensureAccessToCallSettingsIsRestricted() {
        return getValue(
            "com.android.internal.telephony.flags.ensure_access_to_call_settings_is_restricted",
            FeatureFlags::ensureAccessToCallSettingsIsRestricted
        );
    }
    @Override @UnsupportedAppUsage
    public boolean esimAvailableMemory() {
        // Reading a flag twice calls the BiPredicate twice. A caller that needs one consistent
        // value across a longer operation should read it once and keep the result.
        return getValue(
            "com.android.internal.telephony.flags.esim_available_memory",
            FeatureFlags::esimAvailableMemory
        );
    }
    @Override @UnsupportedAppUsage
    public boolean esimBootstrapProvisioningFlag() {
        return getValue(
            "com.android.internal.telephony.flags.esim_bootstrap_provisioning_flag",
            FeatureFlags::esimBootstrapProvisioningFlag
        );
    }
    @Override @UnsupportedAppUsage
    public boolean fixCrashOnGettingConfigWhenPhoneIsGone() {
        return getValue(
            "com.android.internal.telephony.flags.fix_crash_on_getting_config_when_phone_is_gone",
            FeatureFlags::fixCrashOnGettingConfigWhenPhoneIsGone
        );
    }
    @Override @UnsupportedAppUsage
    public boolean forceIwlanMms() {
        return getValue(
            "com.android.internal.telephony.flags.force_iwlan_mms",
            FeatureFlags::forceIwlanMms
        );
    }
    @Override @UnsupportedAppUsage
    public boolean hidePrefer3gItem() {
        // Here the digit gets an underscore before it: hidePrefer3gItem becomes
        // hide_prefer_3g_item, unlike attempt2 above.
        return getValue(
            "com.android.internal.telephony.flags.hide_prefer_3g_item",
            FeatureFlags::hidePrefer3gItem
        );
    }
    @Override @UnsupportedAppUsage
    public boolean hidePreinstalledCarrierAppAtMostOnce() {
        return getValue(
            "com.android.internal.telephony.flags.hide_preinstalled_carrier_app_at_most_once",
            FeatureFlags::hidePreinstalledCarrierAppAtMostOnce
        );
    }
    @Override @UnsupportedAppUsage
    public boolean hideRoamingIcon() {
        return getValue(
            "com.android.internal.telephony.flags.hide_roaming_icon",
            FeatureFlags::hideRoamingIcon
        );
    }
    @Override @UnsupportedAppUsage
    public boolean ignoreAlreadyTerminatedIncomingCallBeforeRegisteringListener() {
        // Long names need no special handling. They are ordinary String literals, and a map-backed
        // BiPredicate needs only their equals and hashCode.
        return getValue(
            "com.android.internal.telephony.flags.ignore_already_terminated_incoming_call_before_registering_listener",
            FeatureFlags::ignoreAlreadyTerminatedIncomingCallBeforeRegisteringListener
        );
    }
    @Override @UnsupportedAppUsage
    public boolean ignoreExistingNetworksForInternetAllowedChecking() {
        return getValue(
            "com.android.internal.telephony.flags.ignore_existing_networks_for_internet_allowed_checking",
            FeatureFlags::ignoreExistingNetworksForInternetAllowedChecking
        );
    }
    @Override @UnsupportedAppUsage
    public boolean imsiKeyRetryDownloadOnPhoneUnlock() {
        return getValue(
            "com.android.internal.telephony.flags.imsi_key_retry_download_on_phone_unlock",
            FeatureFlags::imsiKeyRetryDownloadOnPhoneUnlock
        );
    }
    @Override @UnsupportedAppUsage
    public boolean keepEmptyRequestsNetwork() {
        return getValue(
            "com.android.internal.telephony.flags.keep_empty_requests_network",
            FeatureFlags::keepEmptyRequestsNetwork
        );
    }
    @Override @UnsupportedAppUsage
    public boolean logMmsSmsDatabaseAccessInfo() {
        return getValue(
            "com.android.internal.telephony.flags.log_mms_sms_database_access_info",
            FeatureFlags::logMmsSmsDatabaseAccessInfo
        );
    }
    @Override @UnsupportedAppUsage
    public boolean meteredEmbbUrlcc() {
        return getValue(
            "com.android.internal.telephony.flags.metered_embb_urlcc",
            FeatureFlags::meteredEmbbUrlcc
        );
    }
    @Override @UnsupportedAppUsage
    public boolean minimalTelephonyCdmCheck() {
        return getValue(
            "com.android.internal.telephony.flags.minimal_telephony_cdm_check",
            FeatureFlags::minimalTelephonyCdmCheck
        );
    }
    @Override @UnsupportedAppUsage
    public boolean minimalTelephonyManagersConditionalOnFeatures() {
        return getValue(
            "com.android.internal.telephony.flags.minimal_telephony_managers_conditional_on_features",
            FeatureFlags::minimalTelephonyManagersConditionalOnFeatures
        );
    }
    @Override @UnsupportedAppUsage
    public boolean mmsDisabledError() {
        return getValue(
            "com.android.internal.telephony.flags.mms_disabled_error",
            FeatureFlags::mmsDisabledError
        );
    }
    @Override @UnsupportedAppUsage
    public boolean mmsGetApnFromPdsc() {
        return getValue(
            "com.android.internal.telephony.flags.mms_get_apn_from_pdsc",
            FeatureFlags::mmsGetApnFromPdsc
        );
    }
    @Override @UnsupportedAppUsage
    public boolean networkRegistrationInfoRejectCause() {
        return getValue(
            "com.android.internal.telephony.flags.network_registration_info_reject_cause",
            FeatureFlags::networkRegistrationInfoRejectCause
        );
    }
    @Override @UnsupportedAppUsage
    public boolean networkValidation() {
        // Short names follow the same scheme: networkValidation becomes network_validation after
        // the shared package prefix.
        return getValue(
            "com.android.internal.telephony.flags.network_validation",
            FeatureFlags::networkValidation
        );
    }
    @Override @UnsupportedAppUsage
    public boolean notifyDataActivityChangedWithSlot() {
        return getValue(
            "com.android.internal.telephony.flags.notify_data_activity_changed_with_slot",
            FeatureFlags::notifyDataActivityChangedWithSlot
        );
    }
    @Override @UnsupportedAppUsage
    public boolean notifyInitialImsProvisioningStatus() {
        return getValue(
            "com.android.internal.telephony.flags.notify_initial_ims_provisioning_status",
            FeatureFlags::notifyInitialImsProvisioningStatus
        );
    }
    @Override @UnsupportedAppUsage
    public boolean oemEnabledSatelliteFlag() {
        return getValue(
            "com.android.internal.telephony.flags.oem_enabled_satellite_flag",
            FeatureFlags::oemEnabledSatelliteFlag
        );
    }
    @Override @UnsupportedAppUsage
    public boolean preventInvocationRepeatOfRilCallWhenDeviceDoesNotSupportVoice() {
        return getValue(
            "com.android.internal.telephony.flags.prevent_invocation_repeat_of_ril_call_when_device_does_not_support_voice",
            FeatureFlags::preventInvocationRepeatOfRilCallWhenDeviceDoesNotSupportVoice
        );
    }
    @Override @UnsupportedAppUsage
    public boolean preventSystemServerAndPhoneDeadlock() {
        return getValue(
            "com.android.internal.telephony.flags.prevent_system_server_and_phone_deadlock",
            FeatureFlags::preventSystemServerAndPhoneDeadlock
        );
    }
    @Override @UnsupportedAppUsage
    public boolean reconnectQualifiedNetwork() {
        return getValue(
            "com.android.internal.telephony.flags.reconnect_qualified_network",
            FeatureFlags::reconnectQualifiedNetwork
        );
    }
    @Override @UnsupportedAppUsage
    public boolean refinePreferredDataProfileSelection() {
        return getValue(
            "com.android.internal.telephony.flags.refine_preferred_data_profile_selection",
            FeatureFlags::refinePreferredDataProfileSelection
        );
    }
    @Override @UnsupportedAppUsage
    public boolean relaxHoTeardown() {
        return getValue(
            "com.android.internal.telephony.flags.relax_ho_teardown",
            FeatureFlags::relaxHoTeardown
        );
    }
    @Override @UnsupportedAppUsage
    public boolean removeCountryCodeFromLocalSingaporeCalls() {
        return getValue(
            "com.android.internal.telephony.flags.remove_country_code_from_local_singapore_calls",
            FeatureFlags::removeCountryCodeFromLocalSingaporeCalls
        );
    }
    @Override @UnsupportedAppUsage
    public boolean reorganizeRoamingNotification() {
        return getValue(
            "com.android.internal.telephony.flags.reorganize_roaming_notification",
            FeatureFlags::reorganizeRoamingNotification
        );
    }
    @Override @UnsupportedAppUsage
    public boolean resetMobileNetworkSettings() {
        return getValue(
            "com.android.internal.telephony.flags.reset_mobile_network_settings",
            FeatureFlags::resetMobileNetworkSettings
        );
    }
    @Override @UnsupportedAppUsage
    public boolean resetPrimarySimDefaultValues() {
        // reset_mobile_network_settings and reset_primary_sim_default_values share only a leading
        // word. The BiPredicate sees them as unrelated keys.
        return getValue(
            "com.android.internal.telephony.flags.reset_primary_sim_default_values",
            FeatureFlags::resetPrimarySimDefaultValues
        );
    }
    @Override @UnsupportedAppUsage
    public boolean roamingNotificationForSingleDataNetwork() {
        return getValue(
            "com.android.internal.telephony.flags.roaming_notification_for_single_data_network",
            FeatureFlags::roamingNotificationForSingleDataNetwork
        );
    }
    @Override @UnsupportedAppUsage
    public boolean saferGetPhoneNumber() {
        return getValue(
            "com.android.internal.telephony.flags.safer_get_phone_number",
            FeatureFlags::saferGetPhoneNumber
        );
    }
    @Override @UnsupportedAppUsage
    public boolean satelliteInternet() {
        return getValue(
            "com.android.internal.telephony.flags.satellite_internet",
            FeatureFlags::satelliteInternet
        );
    }
    @Override @UnsupportedAppUsage
    public boolean satellitePersistentLogging() {
        return getValue(
            "com.android.internal.telephony.flags.satellite_persistent_logging",
            FeatureFlags::satellitePersistentLogging
        );
    }
    @Override @UnsupportedAppUsage
    public boolean setCarrierRestrictionStatus() {
        // The set_ prefix is part of the flag name. Like every getter here, this method only reads
        // a boolean through getValue and changes no state.
        return getValue(
            "com.android.internal.telephony.flags.set_carrier_restriction_status",
            FeatureFlags::setCarrierRestrictionStatus
        );
    }
    @Override @UnsupportedAppUsage
    public boolean setNoReplyTimerForCfnry() {
        return getValue(
            "com.android.internal.telephony.flags.set_no_reply_timer_for_cfnry",
            FeatureFlags::setNoReplyTimerForCfnry
        );
    }
    @Override @UnsupportedAppUsage
    public boolean setNumberOfSimForImsEnable() {
        return getValue(
            "com.android.internal.telephony.flags.set_number_of_sim_for_ims_enable",
            FeatureFlags::setNumberOfSimForImsEnable
        );
    }
    @Override @UnsupportedAppUsage
    public boolean showCallFailNotificationFor2gToggle() {
        return getValue(
            "com.android.internal.telephony.flags.show_call_fail_notification_for_2g_toggle",
            FeatureFlags::showCallFailNotificationFor2gToggle
        );
    }
    @Override @UnsupportedAppUsage
    public boolean showCallIdAndCallWaitingInAdditionalSettingsMenu() {
        return getValue(
            "com.android.internal.telephony.flags.show_call_id_and_call_waiting_in_additional_settings_menu",
            FeatureFlags::showCallIdAndCallWaitingInAdditionalSettingsMenu
        );
    }
    @Override @UnsupportedAppUsage
    public boolean simultaneousCallingIndications() {
        return getValue(
            "com.android.internal.telephony.flags.simultaneous_calling_indications",
            FeatureFlags::simultaneousCallingIndications
        );
    }
    @Override @UnsupportedAppUsage
    public boolean slicingAdditionalErrorCodes() {
        return getValue(
            "com.android.internal.telephony.flags.slicing_additional_error_codes",
            FeatureFlags::slicingAdditionalErrorCodes
        );
    }
    @Override @UnsupportedAppUsage
    public boolean smsDomainSelectionEnabled() {
        // The method reference is resolved against the FeatureFlags interface, not this class.
        // Applying it to any FeatureFlags implementation, including another CustomFeatureFlags,
        // dispatches to that object's own override of smsDomainSelectionEnabled.
        return getValue(
            "com.android.internal.telephony.flags.sms_domain_selection_enabled",
            FeatureFlags::smsDomainSelectionEnabled
        );
    }
    @Override @UnsupportedAppUsage
    public boolean stopSpammingEmergencyNotification() {
        return getValue(
            "com.android.internal.telephony.flags.stop_spamming_emergency_notification",
            FeatureFlags::stopSpammingEmergencyNotification
        );
    }
    @Override @UnsupportedAppUsage
    public boolean subscriptionUserAssociationQuery() {
        return getValue(
            "com.android.internal.telephony.flags.subscription_user_association_query",
            FeatureFlags::subscriptionUserAssociationQuery
        );
    }
    @Override @UnsupportedAppUsage
    public boolean supportNrSaRrcIdle() {
        return getValue(
            "com.android.internal.telephony.flags.support_nr_sa_rrc_idle",
            FeatureFlags::supportNrSaRrcIdle
        );
    }
    @Override @UnsupportedAppUsage
    public boolean supportPsimToEsimConversion() {
        return getValue(
            "com.android.internal.telephony.flags.support_psim_to_esim_conversion",
            FeatureFlags::supportPsimToEsimConversion
        );
    }
    @Override @UnsupportedAppUsage
    public boolean terminateActiveVideoCallWhenAcceptingSecondVideoCallAsAudioOnly() {
        return getValue(
            "com.android.internal.telephony.flags.terminate_active_video_call_when_accepting_second_video_call_as_audio_only",
            FeatureFlags::terminateActiveVideoCallWhenAcceptingSecondVideoCallAsAudioOnly
        );
    }
    @Override @UnsupportedAppUsage
    public boolean unregisterSmsBroadcastReceiverFromCatService() {
        return getValue(
            "com.android.internal.telephony.flags.unregister_sms_broadcast_receiver_from_cat_service",
            FeatureFlags::unregisterSmsBroadcastReceiverFromCatService
        );
    }
    @Override @UnsupportedAppUsage
    public boolean unthrottleCheckTransport() {
        return getValue(
            "com.android.internal.telephony.flags.unthrottle_check_transport",
            FeatureFlags::unthrottleCheckTransport
        );
    }
    @Override @UnsupportedAppUsage
    public boolean updateImsServiceByGatheringProvisioningChanges() {
        return getValue(
            "com.android.internal.telephony.flags.update_ims_service_by_gathering_provisioning_changes",
            FeatureFlags::updateImsServiceByGatheringProvisioningChanges
        );
    }
    @Override @UnsupportedAppUsage
    public boolean updateRoamingStateToSetWfcMode() {
        return getValue(
            "com.android.internal.telephony.flags.update_roaming_state_to_set_wfc_mode",
            FeatureFlags::updateRoamingStateToSetWfcMode
        );
    }
    @Override @UnsupportedAppUsage
    public boolean useAlarmCallback() {
        // BiPredicate.test yields a primitive boolean, so this path never unboxes a possibly null
        // Boolean; the only null risk is the BiPredicate field itself.
        return getValue(
            "com.android.internal.telephony.flags.use_alarm_callback",
            FeatureFlags::useAlarmCallback
        );
    }
    @Override @UnsupportedAppUsage
    public boolean useAospDomainSelectionService() {
        return getValue(
            "com.android.internal.telephony.flags.use_aosp_domain_selection_service",
            FeatureFlags::useAospDomainSelectionService
        );
    }
    @Override @UnsupportedAppUsage
    public boolean useOemDomainSelectionService() {
        // useAospDomainSelectionService and useOemDomainSelectionService are resolved separately.
        // Nothing here stops both from reading true, or both false, at the same time.
        return getValue(
            "com.android.internal.telephony.flags.use_oem_domain_selection_service",
            FeatureFlags::useOemDomainSelectionService
        );
    }
    @Override @UnsupportedAppUsage
    public boolean useRelaxedIdMatch() {
        return getValue(
            "com.android.internal.telephony.flags.use_relaxed_id_match",
            FeatureFlags::useRelaxedIdMatch
        );
    }
    @Override @UnsupportedAppUsage
    public boolean vonrEnabledMetric() {
        return getValue(
            "com.android.internal.telephony.flags.vonr_enabled_metric",
            FeatureFlags::vonrEnabledMetric
        );
    }
    @Override @UnsupportedAppUsage
    public boolean workProfileApiSplit() {
        // getFlagNames ends with this same name, which keeps the list and the getters in one order
        // through to the end.
        return getValue(
            "com.android.internal.telephony.flags.work_profile_api_split",
            FeatureFlags::workProfileApiSplit
        );
    }

    /**
     * Returns true only when the name is in mReadOnlyFlagsSet and isOptimizationEnabled returns
     * true. For com.android.internal.telephony.flags.do_not_override_precise_label, contains is
     * true but isOptimizationEnabled returns false, so the result is false. For
     * com.android.internal.telephony.flags.network_validation, contains is false and the &&
     * short-circuits, so isOptimizationEnabled is never called. A null name reaches
     * HashSet.contains, which accepts null and returns false because no null element was added.
     */
    public boolean isFlagReadOnlyOptimized(String flagName) {
        if (mReadOnlyFlagsSet.contains(flagName) && isOptimizationEnabled()) {
            return true;
        }
        // Reached for every name outside the set. With isOptimizationEnabled returning false as
        // written, names inside the set end up here too.
        return false;
    }

    /**
     * Returns the constant false and reads no state. Wherever this body executes,
     * isFlagReadOnlyOptimized therefore returns false for every name, including those in
     * mReadOnlyFlagsSet.
     */
    @AssumeTrueForR8
    private boolean isOptimizationEnabled() {
        return false;
    }

    /**
     * Single path for every getter: passes the name and the getter reference straight to
     * mGetValueImpl with no caching, logging or defaulting. Because it is protected, a subclass
     * can override it to change how all getters resolve at once, for example by answering from its
     * own map before deferring to super.getValue.
     */
    protected boolean getValue(String flagName, Predicate<FeatureFlags> getter) {
        // The BiPredicate must not apply the received getter to this same object.
        // getter.test(this) calls back into the same getter, which calls getValue again and
        // recurses until the stack overflows. It has to use another FeatureFlags instance, or
        // ignore the getter and answer from the name alone.
        return mGetValueImpl.test(flagName, getter);
    }

    /**
     * Builds a new fixed-size list on each call from string literals, in getter order.
     * Arrays.asList allows set on an index but throws UnsupportedOperationException on add or
     * remove, so a caller that needs to grow the list must copy it first. Each call wraps a fresh
     * varargs array, so editing one returned list does not change the next call's result.
     */
    public List<String> getFlagNames() {
        return Arrays.asList(
            "com.android.internal.telephony.flags.add_anomaly_when_notify_config_changed_with_invalid_phone",
            "com.android.internal.telephony.flags.add_rat_related_suggested_action_to_ims_registration",
            "com.android.internal.telephony.flags.allow_mmtel_in_non_vops",
            "com.android.internal.telephony.flags.answer_audio_only_when_answering_via_mmi_code",
            "com.android.internal.telephony.flags.ap_domain_selection_enabled",
            "com.android.internal.telephony.flags.apn_setting_field_support_flag",
            "com.android.internal.telephony.flags.auto_data_switch_allow_roaming",
            "com.android.internal.telephony.flags.auto_data_switch_uses_data_enabled",
            "com.android.internal.telephony.flags.backup_and_restore_for_enable_2g",
            "com.android.internal.telephony.flags.call_extra_for_non_hold_supported_carriers",
            "com.android.internal.telephony.flags.carrier_enabled_satellite_flag",
            "com.android.internal.telephony.flags.carrier_restriction_rules_enhancement",
            "com.android.internal.telephony.flags.carrier_restriction_status",
            "com.android.internal.telephony.flags.change_method_of_obtaining_ims_registration_radio_tech",
            "com.android.internal.telephony.flags.cleanup_open_logical_channel_record_on_dispose",
            "com.android.internal.telephony.flags.clear_cached_ims_phone_number_when_device_lost_ims_registration",
            "com.android.internal.telephony.flags.combine_ril_death_handle",
            "com.android.internal.telephony.flags.conference_hold_unhold_changed_to_send_message",
            "com.android.internal.telephony.flags.data_call_session_stats_captures_cross_sim_calling",
            "com.android.internal.telephony.flags.data_only_cellular_service",
            "com.android.internal.telephony.flags.data_only_service_allow_emergency_call_only",
            "com.android.internal.telephony.flags.data_rat_metric_enabled",
            "com.android.internal.telephony.flags.dismiss_network_selection_notification_on_sim_disable",
            "com.android.internal.telephony.flags.do_not_override_precise_label",
            "com.android.internal.telephony.flags.domain_selection_metrics_enabled",
            "com.android.internal.telephony.flags.dsrs_diagnostics_enabled",
            "com.android.internal.telephony.flags.emergency_registration_state",
            "com.android.internal.telephony.flags.enable_aead_algorithms",
            "com.android.internal.telephony.flags.enable_carrier_config_n1_control_attempt2",
            "com.android.internal.telephony.flags.enable_identifier_disclosure_transparency",
            "com.android.internal.telephony.flags.enable_identifier_disclosure_transparency_unsol_events",
            "com.android.internal.telephony.flags.enable_modem_cipher_transparency",
            "com.android.internal.telephony.flags.enable_modem_cipher_transparency_unsol_events",
            "com.android.internal.telephony.flags.enable_multiple_sa_proposals",
            "com.android.internal.telephony.flags.enable_sip_subscribe_retry",
            "com.android.internal.telephony.flags.enable_telephony_analytics",
            "com.android.internal.telephony.flags.enable_wps_check_api_flag",
            "com.android.internal.telephony.flags.enforce_subscription_user_filter",
            "com.android.internal.telephony.flags.enforce_telephony_feature_mapping",
            "com.android.internal.telephony.flags.enforce_telephony_feature_mapping_for_public_apis",
            "com.android.internal.telephony.flags.ensure_access_to_call_settings_is_restricted",
            "com.android.internal.telephony.flags.esim_available_memory",
            "com.android.internal.telephony.flags.esim_bootstrap_provisioning_flag",
            "com.android.internal.telephony.flags.fix_crash_on_getting_config_when_phone_is_gone",
            "com.android.internal.telephony.flags.force_iwlan_mms",
            "com.android.internal.telephony.flags.hide_prefer_3g_item",
            "com.android.internal.telephony.flags.hide_preinstalled_carrier_app_at_most_once",
            "com.android.internal.telephony.flags.hide_roaming_icon",
            "com.android.internal.telephony.flags.ignore_already_terminated_incoming_call_before_registering_listener",
            "com.android.internal.telephony.flags.ignore_existing_networks_for_internet_allowed_checking",
            "com.android.internal.telephony.flags.imsi_key_retry_download_on_phone_unlock",
            "com.android.internal.telephony.flags.keep_empty_requests_network",
            "com.android.internal.telephony.flags.log_mms_sms_database_access_info",
            "com.android.internal.telephony.flags.metered_embb_urlcc",
            "com.android.internal.telephony.flags.minimal_telephony_cdm_check",
            "com.android.internal.telephony.flags.minimal_telephony_managers_conditional_on_features",
            "com.android.internal.telephony.flags.mms_disabled_error",
            "com.android.internal.telephony.flags.mms_get_apn_from_pdsc",
            "com.android.internal.telephony.flags.network_registration_info_reject_cause",
            "com.android.internal.telephony.flags.network_validation",
            "com.android.internal.telephony.flags.notify_data_activity_changed_with_slot",
            "com.android.internal.telephony.flags.notify_initial_ims_provisioning_status",
            "com.android.internal.telephony.flags.oem_enabled_satellite_flag",
            "com.android.internal.telephony.flags.prevent_invocation_repeat_of_ril_call_when_device_does_not_support_voice",
            "com.android.internal.telephony.flags.prevent_system_server_and_phone_deadlock",
            "com.android.internal.telephony.flags.reconnect_qualified_network",
            "com.android.internal.telephony.flags.refine_preferred_data_profile_selection",
            "com.android.internal.telephony.flags.relax_ho_teardown",
            "com.android.internal.telephony.flags.remove_country_code_from_local_singapore_calls",
            "com.android.internal.telephony.flags.reorganize_roaming_notification",
            "com.android.internal.telephony.flags.reset_mobile_network_settings",
            "com.android.internal.telephony.flags.reset_primary_sim_default_values",
            "com.android.internal.telephony.flags.roaming_notification_for_single_data_network",
            "com.android.internal.telephony.flags.safer_get_phone_number",
            "com.android.internal.telephony.flags.satellite_internet",
            "com.android.internal.telephony.flags.satellite_persistent_logging",
            "com.android.internal.telephony.flags.set_carrier_restriction_status",
            "com.android.internal.telephony.flags.set_no_reply_timer_for_cfnry",
            "com.android.internal.telephony.flags.set_number_of_sim_for_ims_enable",
            "com.android.internal.telephony.flags.show_call_fail_notification_for_2g_toggle",
            "com.android.internal.telephony.flags.show_call_id_and_call_waiting_in_additional_settings_menu",
            "com.android.internal.telephony.flags.simultaneous_calling_indications",
            "com.android.internal.telephony.flags.slicing_additional_error_codes",
            "com.android.internal.telephony.flags.sms_domain_selection_enabled",
            "com.android.internal.telephony.flags.stop_spamming_emergency_notification",
            "com.android.internal.telephony.flags.subscription_user_association_query",
            "com.android.internal.telephony.flags.support_nr_sa_rrc_idle",
            "com.android.internal.telephony.flags.support_psim_to_esim_conversion",
            "com.android.internal.telephony.flags.terminate_active_video_call_when_accepting_second_video_call_as_audio_only",
            "com.android.internal.telephony.flags.unregister_sms_broadcast_receiver_from_cat_service",
            "com.android.internal.telephony.flags.unthrottle_check_transport",
            "com.android.internal.telephony.flags.update_ims_service_by_gathering_provisioning_changes",
            "com.android.internal.telephony.flags.update_roaming_state_to_set_wfc_mode",
            "com.android.internal.telephony.flags.use_alarm_callback",
            "com.android.internal.telephony.flags.use_aosp_domain_selection_service",
            "com.android.internal.telephony.flags.use_oem_domain_selection_service",
            "com.android.internal.telephony.flags.use_relaxed_id_match",
            "com.android.internal.telephony.flags.vonr_enabled_metric",
            "com.android.internal.telephony.flags.work_profile_api_split"
        );
    }

    /**
     * Holds the names isFlagReadOnlyOptimized accepts, built once per instance from a list
     * literal; a repeated literal would collapse into one entry. HashSet.contains matches exact
     * strings only, so a name must appear here verbatim, full package prefix included, for the
     * first condition in isFlagReadOnlyOptimized to hold.
     */
    private Set<String> mReadOnlyFlagsSet = new HashSet<>(Arrays.asList(
        "com.android.internal.telephony.flags.do_not_override_precise_label",
        ""
    ));
}
