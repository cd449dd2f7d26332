/*
 * Serializable bag of styling values for one package's pay screen. Apart from the combo id, name
 * and two int type codes, every value is a raw string. Colour and image fields come in
 * before/after pairs for the button colour, button image, exchange image, recharge image and
 * prompt image. The class never parses any of them, so a malformed colour string passes through
 * untouched until a caller converts it, and unset strings read null.
 */
package com.mireno.game.home.http.bean;

import java.io.Serializable;

/**
 * The look of a device's pay screen: colours and pictures as the server sends them.
 */
public class DeviceCombosStyleBean implements Serializable {

    /**
     * combosId is stored on its own, and nothing here links a style to the DeviceCombosBean with
     * the same id, so any matching is done by code that holds both lists.
     */
    private int combosId;
    private String combosName;
    /**
     * pay_type and show_type are bare ints with no meaning defined in this class, and callers
     * choose behaviour from their values.
     */
    private int pay_type;
    private int show_type;
    /**
     * Colour strings are kept as sent; if a caller parses one with Color.parseColor, an unknown
     * format throws IllegalArgumentException at that call, not when the bean is filled.
     */
    private String bg_color;
    /**
     * bg_url sits beside bg_color with no rule choosing between them, so both may be set or both
     * may be null.
     */
    private String bg_url;
    private String bottom_amounts_color;
    private String bottom_bg_color;
    private String bottom_font_color;
    /**
     * Each before/after pair is two independent fields: setting one side never fills the other, so
     * a missing after value stays null rather than falling back to the before value.
     */
    private String btn_color_after;
    private String btn_color_before;
    /**
     * The description colour has only a before variant.
     */
    private String btn_descript_color_before;
    private String btn_exchange_url_after;
    private String btn_exchange_url_before;
    private String btn_recharge_url_after;
    private String btn_recharge_url_before;
    private String btn_url_after;
    private String btn_url_before;
    private String content_font_color;
    private String content_line_color;
    private String improssion_url;
    private String prompt_color;
    private String prompt_url_after;
    /**
     * The prompt image strings, like the button pairs, get no URL check, so an empty or relative
     * value reaches the caller as is.
     */
    private String prompt_url_before;

    public void setCombosId(int combosId) {
        this.combosId = combosId;
    }

    public void setCombosName(String combosName) {
        this.combosName = combosName;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public void setBottom_amounts_color(String bottom_amounts_color) {
        this.bottom_amounts_color = bottom_amounts_color;
    }

    public String getBottom_bg_color() {
        return bottom_bg_color;
    }

    public void setBottom_bg_color(String bottom_bg_color) {
        this.bottom_bg_color = bottom_bg_color;
    }

    public String getBottom_font_color() {
        return bottom_font_color;
    }

    public void setBottom_font_color(String bottom_font_color) {
        this.bottom_font_color = bottom_font_color;
    }

    public String getBtn_color_after() {
        return btn_color_after;
    }

    public void setBtn_color_after(String btn_color_after) {
        this.btn_color_after = btn_color_after;
    }

    public String getBtn_color_before() {
        return btn_color_before;
    }

    public void setBtn_color_before(String btn_color_before) {
        this.btn_color_before = btn_color_before;
    }

    public String getBtn_descript_color_before() {
        return btn_descript_color_before;
    }

    public void setBtn_descript_color_before(String btn_descript_color_before) {
        this.btn_descript_color_before = btn_descript_color_before;
    }

    public void setBtn_exchange_url_after(String btn_exchange_url_after) {
        this.btn_exchange_url_after = btn_exchange_url_after;
    }

    public String getBtn_exchange_url_before() {
        return btn_exchange_url_before;
    }

    public void setBtn_exchange_url_before(String btn_exchange_url_before) {
        this.btn_exchange_url_before = btn_exchange_url_before;
    }

    public void setBtn_recharge_url_after(String btn_recharge_url_after) {
        this.btn_recharge_url_after = btn_recharge_url_after;
    }

    public String getBtn_recharge_url_before() {
        return btn_recharge_url_before;
    }

    public void setBtn_recharge_url_before(String btn_recharge_url_before) {
        this.btn_recharge_url_before = btn_recharge_url_before;
    }

    public String getBtn_url_after() {
        return btn_url_after;
    }

    public void setBtn_url_after(String btn_url_after) {
        this.btn_url_after = btn_url_after;
    }

    public String getBtn_url_before() {
        return btn_url_before;
    }

    public void setBtn_url_before(String btn_url_before) {
        this.btn_url_before = btn_url_before;
    }

    public String getContent_font_color() {
        return content_font_color;
    }

    public void setContent_font_color(String content_font_color) {
        this.content_font_color = content_font_color;
    }

    public String getContent_line_color() {
        return content_line_color;
    }

    public void setContent_line_color(String content_line_color) {
        this.content_line_color = content_line_color;
    }

    public void setImprossion_url(String improssion_url) {
        this.improssion_url = improssion_url;
    }

    public void setPrompt_color(String prompt_color) {
        this.prompt_color = prompt_color;
    }

    public void setPrompt_url_after(String prompt_url_after) {
        this.prompt_url_after = prompt_url_after;
    }

    public String getPrompt_url_before() {
        return prompt_url_before;
    }

    public void setPrompt_url_before(String prompt_url_before) {
        this.prompt_url_before = prompt_url_before;
    }
}
