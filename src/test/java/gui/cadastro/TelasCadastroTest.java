package gui.cadastro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import basicas.Funcionario;

import fachada.CadastrosTest;
import fachada.Fachada;

import java.awt.HeadlessException;

import org.junit.jupiter.api.Test;

// Os formulários de alteração como o usuário os usa: o que se muda na tela é o que se salva.
class TelasCadastroTest {
	static final Fachada fachada = Fachada.getInstance();

	@Test
	void alterarFuncionarioSalvaOFormulario() throws Exception {
		String cpf = CadastrosTest.cpf();
		fachada.cadastraFuncionario("SEM SUPERVISOR " + cpf, cpf, "", "05/06/1995", "1", "2", "GERENTE", "tarde", 1,
				"velha", "ADMINISTRACAO", "", null);
		String departamento = "DEP " + CadastrosTest.unico(), funcao = "FUNCAO " + CadastrosTest.unico();
		fachada.cadastraDepartamento(departamento);
		fachada.cadastraFuncao(funcao, 900.0);
		int id = fachada.consultaFuncionarioCPF(cpf).get(0).getId();

		// muda turno, telefone, permissão, departamento e função; a senha e o supervisor (nenhum) ficam
		InternalCadastroFuncionario tela = new InternalCadastroFuncionario(fachada.consultaFuncionarioId(id).get(0));
		tela.gettf_turno().setText("noite");
		tela.getTf_telefone1().setText("3");
		tela.getCb_permissao().setSelectedIndex(0);
		tela.getCb_departamento().setSelectedItem(departamento);
		tela.getCb_funcao().setSelectedItem(funcao);
		salvar(tela);
		Funcionario alterado = fachada.consultaFuncionarioId(id).get(0);
		assertEquals("NOITE", alterado.getTurno());
		assertEquals("3", alterado.getTelefone(0));
		assertEquals(0, alterado.getPermissao());
		assertEquals(departamento, alterado.getDepartamento().getNome());
		assertEquals(funcao, alterado.getFuncao().getNome());
		assertNull(alterado.getSupervisor());
		assertEquals(id, fachada.fazerLogin(id, "velha").getId());

		// outra senha digitada passa a valer
		tela = new InternalCadastroFuncionario(alterado);
		tela.getPf_senha().setText("nova");
		salvar(tela);
		assertEquals(id, fachada.fazerLogin(id, "nova").getId());
		assertNull(fachada.fazerLogin(id, "velha"));
	}

	// salva; a confirmação é um diálogo, que sem tela lança HeadlessException
	private void salvar(InternalCadastro tela) {
		assertThrows(HeadlessException.class, tela.getBtInserir()::doClick);
	}
}
