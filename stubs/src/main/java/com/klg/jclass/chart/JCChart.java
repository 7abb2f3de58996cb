// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A chart: header and footer labels, a legend and one data view, painted
 * simply as lines (PLOT), bars (BAR) or a pie (PIE) with axis titles.
 */
public class JCChart extends JPanel {
    public static final int PLOT = 0;
    public static final int BAR = 8;
    public static final int PIE = 11;

    private final JLabel header = new JLabel("", SwingConstants.CENTER);
    private final JLabel footer = new JLabel("", SwingConstants.CENTER);
    private final JCLegend legend = new JCLegend();
    private final JCChartArea chartArea = new JCChartArea();
    private final List dataViews = new ArrayList();
    private final JCChartLabelManager labelManager = new JCChartLabelManager();
    private final Plot plot = new Plot();

    public JCChart() {
        this(PLOT);
    }

    public JCChart(int chartType) {
        super(new BorderLayout());
        dataViews.add(new ChartDataView(this, chartType));
        header.setVisible(false);
        footer.setVisible(false);
        add(header, BorderLayout.NORTH);
        add(plot, BorderLayout.CENTER);
        add(footer, BorderLayout.SOUTH);
        setBackground(Color.white);
    }

    public ChartDataView getDataView(int index) { return (ChartDataView) dataViews.get(index); }
    public List getDataView() { return dataViews; }
    public JCChartArea getChartArea() { return chartArea; }
    public JComponent getHeader() { return header; }
    public JComponent getFooter() { return footer; }
    public JCLegend getLegend() { return legend; }
    public JCChartLabelManager getChartLabelManager() { return labelManager; }

    /** Repaints with the current data. */
    public void update() {
        revalidate();
        repaint();
    }

    /** Clears the axis ranges so that they follow the data again, and repaints. */
    public void reset() {
        chartArea.getXAxis(0).setMin(Double.NaN);
        chartArea.getXAxis(0).setMax(Double.NaN);
        update();
    }

    private class Plot extends JComponent {
        protected void paintComponent(Graphics g) {
            Insets in = getInsets();
            int w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
            g.setColor(Color.white);
            g.fillRect(in.left, in.top, w, h);
            ChartDataView view = getDataView(0);
            List series = view.getSeries();
            FontMetrics fm = g.getFontMetrics();
            int legendW = 0;
            if (legend.isVisible()) {
                for (int i = 0; i < series.size(); i++)
                    legendW = Math.max(legendW, fm.stringWidth(String.valueOf(((ChartDataViewSeries) series.get(i)).getLabel())) + 24);
            }
            int left = in.left + 40, top = in.top + 10, pw = w - 50 - legendW, ph = h - 40;
            if (pw < 10 || ph < 10) return;
            if (legend.isVisible()) {
                for (int i = 0; i < series.size(); i++) {
                    ChartDataViewSeries s = (ChartDataViewSeries) series.get(i);
                    int y = top + i * (fm.getHeight() + 2);
                    g.setColor(s.getStyle().getFillColor());
                    g.fillRect(left + pw + 8, y + 2, 10, 10);
                    g.setColor(Color.black);
                    g.drawString(String.valueOf(s.getLabel()), left + pw + 22, y + fm.getAscent());
                }
            }
            if (view.getChartType() == PIE) {
                paintPie(g, series, left, top, Math.min(pw, ph));
            } else {
                paintXY(g, view, series, left, top, pw, ph, fm);
            }
        }

        private void paintPie(Graphics g, List series, int x, int y, int d) {
            double total = 0;
            for (int i = 0; i < series.size(); i++) total += Math.abs(((ChartDataViewSeries) series.get(i)).getY(0));
            if (total == 0) { g.setColor(Color.gray); g.drawOval(x, y, d, d); return; }
            JCPieChartFormat f = (JCPieChartFormat) getDataView(0).getChartFormat(PIE);
            int angle = f.getStartAngle();
            for (int i = 0; i < series.size(); i++) {
                ChartDataViewSeries s = (ChartDataViewSeries) series.get(i);
                int arc = (int) Math.round(360 * Math.abs(s.getY(0)) / total);
                g.setColor(s.getStyle().getFillColor());
                g.fillArc(x, y, d, d, angle, arc);
                angle += arc;
            }
        }

        private void paintXY(Graphics g, ChartDataView view, List series, int left, int top, int pw, int ph, FontMetrics fm) {
            JCAxis xa = chartArea.getXAxis(0), ya = chartArea.getYAxis(0);
            double xmin = Double.MAX_VALUE, xmax = -Double.MAX_VALUE, ymin = 0, ymax = 0;
            for (int i = 0; i < series.size(); i++) {
                ChartDataViewSeries s = (ChartDataViewSeries) series.get(i);
                double[] xs = s.getX(), ys = s.getY();
                for (int j = 0; j < ys.length; j++) {
                    double xv = j < xs.length ? xs[j] : j;
                    xmin = Math.min(xmin, xv); xmax = Math.max(xmax, xv);
                    ymin = Math.min(ymin, ys[j]); ymax = Math.max(ymax, ys[j]);
                }
            }
            if (xa.isMinSet()) xmin = xa.getMin();
            if (xa.isMaxSet()) xmax = xa.getMax();
            if (xmin == Double.MAX_VALUE) { xmin = 0; xmax = 1; }
            if (xmax <= xmin) xmax = xmin + 1;
            if (ymax <= ymin) ymax = ymin + 1;
            g.setColor(Color.black);
            g.drawLine(left, top + ph, left + pw, top + ph);
            g.drawLine(left, top, left, top + ph);
            g.drawString(fmt(ymax), in(left - 38), top + fm.getAscent());
            g.drawString(fmt(ymin), in(left - 38), top + ph);
            g.drawString(fmt(xmin), left, top + ph + fm.getHeight());
            g.drawString(fmt(xmax), left + pw - fm.stringWidth(fmt(xmax)), top + ph + fm.getHeight());
            if (xa.getTitle() != null)
                g.drawString(xa.getTitle().getText(), left + (pw - fm.stringWidth(xa.getTitle().getText())) / 2, top + ph + fm.getHeight());
            if (ya.getTitle() != null)
                g.drawString(ya.getTitle().getText(), left + 4, top + fm.getAscent());
            boolean bars = view.getChartType() != PLOT;
            for (int i = 0; i < series.size(); i++) {
                ChartDataViewSeries s = (ChartDataViewSeries) series.get(i);
                if (!s.isVisible()) continue;
                double[] xs = s.getX(), ys = s.getY();
                g.setColor(s.getStyle().getFillColor());
                int px = -1, py = -1;
                for (int j = 0; j < ys.length; j++) {
                    double xv = j < xs.length ? xs[j] : j;
                    int sx = left + (int) ((xv - xmin) * pw / (xmax - xmin));
                    int sy = top + ph - (int) ((ys[j] - ymin) * ph / (ymax - ymin));
                    if (bars) {
                        int bw = Math.max(2, pw / Math.max(1, ys.length * series.size()) - 1);
                        int bx = sx + i * bw;
                        g.fillRect(bx, Math.min(sy, top + ph), bw, Math.abs(top + ph - sy));
                    } else {
                        if (px >= 0) g.drawLine(px, py, sx, sy);
                        g.fillRect(sx - 1, sy - 1, 3, 3);
                    }
                    px = sx; py = sy;
                }
            }
        }

        private int in(int x) { return Math.max(0, x); }

        private String fmt(double v) {
            return (v == Math.rint(v)) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
        }
    }
}
